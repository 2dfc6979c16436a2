/*
 * Holds nullable remote settings and turns them into ConsentSettings, with a fixed default for
 * each value that is missing.
 */
package io.bravovia.lib.w.m.models.config

import io.bravovia.lib.consent.ConsentSettings
import io.bravovia.lib.text.keymap.KeyMapCodec

internal data class RemoteConfig(
    val enabled: Boolean?,
    val connectionTimeOutInMs: Long?,
    val retryDelayInMs: Long?,
    val maxAgeInMs: Long?,
    val maxRetries: Int?,
    val minIntervalBetweenRequest: Long?,
    val maxPayloadSizeInBytes: Long?,
    val maxCacheSizeInBytes: Long?,
    val maxRequestEventCount: Int?,
    val excludedFields: String?
) {
    /**
     * Values pass to ConsentSettings by position, so their order must match its parameters, and
     * requestUrl goes last unchanged. When enabled is absent, it becomes true.
     */
    fun toSettings(requestUrl: String): ConsentSettings {
        return ConsentSettings(
            enabled ?: true,
            connectionTimeOutInMs ?: 43444.toLong(),
            retryDelayInMs ?: 43444.toLong(),
            maxAgeInMs ?: 43444.toLong(),
            maxRetries ?: 28.toInt(),
            minIntervalBetweenRequest ?: 5078040.toLong(),
            maxPayloadSizeInBytes ?: 87304135.toLong(),
            maxCacheSizeInBytes ?: 127520.toLong(),
            maxRequestEventCount ?: 2.toInt(),
            excludedFields ?: listOf(
                KeyMapCodec.decodeString("remaining_vectors"),
                KeyMapCodec.decodeString("request_failed"),
                KeyMapCodec.decodeString("sdk_int")
            ).joinToString(","),
            requestUrl
        )
    }

    /**
     * Uses Any's toString instead of the generated data-class one, so field values are not
     * printed.
     */
    override fun toString(): String = super.toString()
}
