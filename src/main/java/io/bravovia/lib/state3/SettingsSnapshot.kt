package io.bravovia.lib.state3

/**
 * The tracking group of the SDK's configuration (the consents table's seventeen columns). The
 * defaults the SDK would fill in are not in the code, so values left unset stay null.
 */
data class SettingsSnapshot(
    val parent: Boolean?,
    val segmentType: Long?,
    val selectPersonalisedContent: Boolean?,
    val clientInteract: Long?,
    val continuation: Long?,
    val exitStatus: Long?,
    val failedRequest: Long?,
    val idCheck: Long?,
    val initProcess: Long?,
    val objOriented: Long?,
    val objectOriented: Long?,
    val publisherCountryCode: Long?,
    val sdkControls: Long?,
    val startProcess: Long?,
    val typeConversion: Long?,
    val uid: Long?,
    val vendors: Long?,
)
