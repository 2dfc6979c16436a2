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
     * Each null field falls back to a fixed default, so the settings are always fully populated.
     */
    fun toSettings(requestUrl: String): ConsentSettings {
        // The default excludedFields is the three decoded names joined by commas, as "a,b,c".
        return ConsentSettings(
            enabled = enabled ?: true,
            connectionTimeOutInMs = connectionTimeOutInMs ?: 43444.toLong(),
            retryDelayInMs = retryDelayInMs ?: 43444.toLong(),
            maxAgeInMs = maxAgeInMs ?: 43444.toLong(),
            maxRetries = maxRetries ?: 28.toInt(),
            minIntervalBetweenRequest = minIntervalBetweenRequest ?: 5078040.toLong(),
            maxPayloadSizeInBytes = maxPayloadSizeInBytes ?: 87304135.toLong(),
            maxCacheSizeInBytes = maxCacheSizeInBytes ?: 127520.toLong(),
            maxRequestEventCount = maxRequestEventCount ?: 2.toInt(),
            excludedFields = excludedFields ?: listOf(
                KeyMapCodec.decode("remaining_vectors"),
                KeyMapCodec.decode("request_failed"),
                KeyMapCodec.decode("sdk_int")
            ).joinToString(","),
            requestUrl = requestUrl
        )
    }

    override fun toString(): String = super.toString()
}
