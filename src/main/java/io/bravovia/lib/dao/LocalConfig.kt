/*
 * Holds locally stored settings, all of them nullable, and turns them into a complete
 * ConsentAssets through toSettings, putting a fixed default in place of each missing value.
 */
package io.bravovia.lib.dao

import io.bravovia.lib.core2.ConsentAssets
import io.bravovia.lib.text.keymap.KeyMapCodec

/**
 * Each field feeds the ConsentAssets argument of the same name; for example, a null maxAttempts
 * becomes 102, while a stored 5 passes through unchanged.
 */
internal data class LocalConfig(
    val sendEnabled: Boolean?,
    val retryEnabled: Boolean?,
    val timeoutMillis: Long?,
    val compressed: Boolean?,
    val delayMillis: Long?,
    val intervalMillis: Long?,
    val maxAttempts: Int?,
    val batchSize: Long?,
    val priority: Int?,
    val sampleRate: Float?,
    val backoffMillis: Long?,
    val ttlMillis: Long?,
    val workName: String?,
    val maxBytes: Long?,
) {
    // Unset values fall back to built-in defaults.
    fun toSettings(): ConsentAssets = ConsentAssets(
        sendEnabled = sendEnabled ?: true,
        retryEnabled = retryEnabled ?: true,
        timeoutMillis = timeoutMillis ?: 5388877L,
        compressed = compressed ?: false,
        delayMillis = delayMillis ?: 13943L,
        ttlMillis = ttlMillis ?: 64349L,
        intervalMillis = intervalMillis ?: 12677L,
        maxAttempts = maxAttempts ?: 102,
        batchSize = batchSize ?: 942L,
        priority = priority ?: 1,
        sampleRate = sampleRate ?: 0.0F,
        backoffMillis = backoffMillis ?: 18418L,
        workName = workName ?: KeyMapCodec.decodeString("enqueue"),
        maxBytes = maxBytes ?: 44171277L,
    )

    /**
     * Returns the plain Any form instead of the generated listing of fields.
     */
    override fun toString(): String = super.toString()
}
