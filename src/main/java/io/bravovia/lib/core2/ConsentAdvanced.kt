package io.bravovia.lib.core2

/** The request group of the SDK's configuration, as ConfigPayload.toConfig fills it. */
data class ConsentAdvanced(
    @JvmField val debugEnabled: Boolean,
    @JvmField val timeoutMs: Long,
    @JvmField val verbose: Boolean,
    @JvmField val retryDelayMs: Long,
    @JvmField val batchSize: Long,
    @JvmField val maxBytes: Long,
    @JvmField val samplePercent: Float,
    @JvmField val maxRetries: Int,
    @JvmField val cacheTtlMs: Long,
    @JvmField val pollIntervalMs: Long,
    @JvmField val priority: Int?,
    @JvmField val sizeLimit: Long?,
    @JvmField val queueCapacity: Long,
    @JvmField val loadFactor: Float,
    @JvmField val connectTimeoutMs: Long,
    @JvmField val backoffFactor: Float,
    @JvmField val readTimeoutMs: Long,
    @JvmField val concurrency: Int,
    @JvmField val compressed: Boolean,
    @JvmField val idleTimeoutMs: Long,
    @JvmField val flushIntervalMs: Long,
    @JvmField val threadCount: Int,
    @JvmField val requestBudgetMs: Long,
)
