package io.bravovia.lib.dao.model

import io.bravovia.lib.state3.SettingsSnapshot

/** The tracking settings as received; any of them may be missing. */
internal data class TrackingConfig(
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
) {
    fun toConfig(): SettingsSnapshot = SettingsSnapshot(
        parent, segmentType, selectPersonalisedContent, clientInteract, continuation, exitStatus,
        failedRequest, idCheck, initProcess, objOriented, objectOriented, publisherCountryCode,
        sdkControls, startProcess, typeConversion, uid, vendors,
    )
}
