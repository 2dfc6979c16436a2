package io.bravovia.lib.core2

/** The request group of the SDK's configuration, as ConfigPayload.toConfig fills it. */
data class ConsentAdvanced(
    val debugEnabled: Boolean,
    val timeoutMs: Long,
    val verbose: Boolean,
    val retryDelayMs: Long,
    val batchSize: Long,
    val maxBytes: Long,
    val samplePercent: Float,
    val maxRetries: Int,
    val cacheTtlMs: Long,
    val pollIntervalMs: Long,
    val priority: Int?,
    val sizeLimit: Long?,
    val queueCapacity: Long,
    val loadFactor: Float,
    val connectTimeoutMs: Long,
    val backoffFactor: Float,
    val readTimeoutMs: Long,
    val concurrency: Int,
    val compressed: Boolean,
    val idleTimeoutMs: Long,
    val flushIntervalMs: Long,
    val threadCount: Int,
    val requestBudgetMs: Long,
)
