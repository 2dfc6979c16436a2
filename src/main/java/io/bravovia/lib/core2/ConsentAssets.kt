package io.bravovia.lib.core2

/** The storage/sending group of the SDK's configuration, as LocalConfig.toSettings fills it. */
data class ConsentAssets(
    val sendEnabled: Boolean,
    val retryEnabled: Boolean,
    val timeoutMillis: Long,
    val compressed: Boolean,
    val delayMillis: Long,
    val ttlMillis: Long,
    val intervalMillis: Long,
    val maxAttempts: Int,
    val batchSize: Long,
    val priority: Int,
    val sampleRate: Float,
    val backoffMillis: Long,
    val workName: String,
    val maxBytes: Long,
)
