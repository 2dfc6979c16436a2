package io.bravovia.lib.fetch

/** The network group of the SDK's configuration (the consents table's four com columns). */
data class ConsentSettings(
    @JvmField val enabled: Boolean,
    @JvmField val lastUpdated: Int,
    @JvmField val source: String?,
    @JvmField val version: Long,
)
