package io.bravovia.lib.cache

/** The ad group of the SDK's configuration (the consents table's six ad columns). */
data class SessionSettings(
    val parent: Boolean,
    val binaryData: Long,
    val dispatchTable: Boolean,
    val privateMode: Int,
    val trackingSystem: Long,
    val uidType: Boolean,
)
