package io.bravovia.lib.fetch

/** The network group of the SDK's configuration (the consents table's four com columns). */
data class ConsentSettings(
    val parent: Boolean,
    val consentRecordCreated: Int,
    val isReady: String?,
    val starting: Long,
)
