package io.bravovia.lib.core2

/** The storage/sending group of the SDK's configuration, as LocalConfig.toSettings fills it. */
data class ConsentAssets(
    @JvmField val sendEnabled: Boolean,
    @JvmField val retryEnabled: Boolean,
    @JvmField val timeoutMillis: Long,
    @JvmField val compressed: Boolean,
    @JvmField val delayMillis: Long,
    @JvmField val ttlMillis: Long,
    @JvmField val intervalMillis: Long,
    @JvmField val maxAttempts: Int,
    @JvmField val batchSize: Long,
    @JvmField val priority: Int,
    @JvmField val sampleRate: Float,
    @JvmField val backoffMillis: Long,
    @JvmField val workName: String,
    @JvmField val maxBytes: Long,
)
