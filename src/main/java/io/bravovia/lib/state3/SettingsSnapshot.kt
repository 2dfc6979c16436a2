package io.bravovia.lib.state3

/**
 * The tracking group of the SDK's configuration (the consents table's seventeen value columns),
 * named as receiver/model/RemoteConfig.toConfig fills it.
 */
data class SettingsSnapshot(
    @JvmField val enabled: Boolean?,
    @JvmField val maxItems: Long?,
    @JvmField val resetOnStart: Boolean?,
    @JvmField val pollIntervalMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val readTimeoutMillis: Long?,
    @JvmField val maxRetries: Long?,
    @JvmField val cacheTtlMillis: Long?,
    @JvmField val cacheMaxEntries: Long?,
    @JvmField val maxPayloadBytes: Long?,
    @JvmField val batchSize: Long?,
    @JvmField val batchWaitMillis: Long?,
    @JvmField val adIdTtlMillis: Long?,
    @JvmField val initTimeoutMillis: Long?,
    @JvmField val recentBatchLimit: Long?,
    @JvmField val flushCooldownMillis: Long?,
    @JvmField val maxFailureHandling: Long?,
)
