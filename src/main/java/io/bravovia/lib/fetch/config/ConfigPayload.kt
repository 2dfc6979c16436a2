/*
 * Holds a configuration payload in which any field may be missing, and turns it into a
 * ConsentAdvanced by filling each missing value with a fixed fallback. Only priority and sizeLimit
 * pass through unchanged, so they can still be null after conversion. Several fields share the
 * same fallback constants.
 */
package io.bravovia.lib.fetch.config

import io.bravovia.lib.core2.ConsentAdvanced

/**
 * Every property defaults to null, so a payload that lacks any key still constructs.
 */
internal data class ConfigPayload(
    val debugEnabled: Boolean? = null,
    val timeoutMs: Long? = null,
    val verbose: Boolean? = null,
    val retryDelayMs: Long? = null,
    val batchSize: Long? = null,
    val maxBytes: Long? = null,
    val samplePercent: Float? = null,
    val maxRetries: Int? = null,
    val cacheTtlMs: Long? = null,
    val pollIntervalMs: Long? = null,
    val priority: Int? = null,
    val sizeLimit: Long? = null,
    val queueCapacity: Long? = null,
    val loadFactor: Float? = null,
    val connectTimeoutMs: Long? = null,
    val backoffFactor: Float? = null,
    val readTimeoutMs: Long? = null,
    val concurrency: Int? = null,
    val compressed: Boolean? = null,
    val idleTimeoutMs: Long? = null,
    val flushIntervalMs: Long? = null,
    val threadCount: Int? = null,
    val requestBudgetMs: Long? = null
) {
    fun toConfig(): ConsentAdvanced {
        // Each ?: applies only when the field is null, so an explicit zero or false is kept:
        // timeoutMs = null yields 5591827L, while timeoutMs = 0 stays 0. debugEnabled falls back
        // to true, but verbose and compressed fall back to false.
        return ConsentAdvanced(
            debugEnabled = debugEnabled ?: true,
            timeoutMs = timeoutMs ?: 5591827L,
            verbose = verbose ?: false,
            retryDelayMs = retryDelayMs ?: 90001198L,
            batchSize = batchSize ?: 18418L,
            maxBytes = maxBytes ?: 646586L,
            samplePercent = samplePercent ?: 0f,
            maxRetries = maxRetries ?: 102,
            cacheTtlMs = cacheTtlMs ?: 662002L,
            pollIntervalMs = pollIntervalMs ?: 3163059L,
            priority = priority,
            sizeLimit = sizeLimit,
            queueCapacity = queueCapacity ?: 646586L,
            loadFactor = loadFactor ?: 0f,
            connectTimeoutMs = connectTimeoutMs ?: 646586L,
            backoffFactor = backoffFactor ?: 0f,
            readTimeoutMs = readTimeoutMs ?: 662002L,
            concurrency = concurrency ?: 102,
            compressed = compressed ?: false,
            idleTimeoutMs = idleTimeoutMs ?: 646586L,
            flushIntervalMs = flushIntervalMs ?: 662002L,
            threadCount = threadCount ?: 102,
            requestBudgetMs = requestBudgetMs ?: 21678928L
        )
    }
}
