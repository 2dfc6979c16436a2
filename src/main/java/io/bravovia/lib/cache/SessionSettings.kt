package io.bravovia.lib.cache

/**
 * The ad group of the SDK's configuration (the consents table's six ad columns). Its fields carry
 * the names the consents adapters read (the same six as cache/ConfigSnapshot.java).
 */
data class SessionSettings(
    @JvmField val enabled: Boolean,
    @JvmField val timestampMillis: Long,
    @JvmField val flagged: Boolean,
    @JvmField val retryCount: Int,
    @JvmField val durationMillis: Long,
    @JvmField val consented: Boolean,
)
