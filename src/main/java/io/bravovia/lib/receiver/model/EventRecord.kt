/*
 * Carries one event's fields and gives its id as the ScanDescriptor description.
 */
package io.bravovia.lib.receiver.model

import io.bravovia.lib.scan.base.ScanDescriptor

internal data class EventRecord(
    @Transient val id: String,
    val name: String?,
    val type: String?,
    val count: Int?,
    val timestamp: Long,
    val duration: Long,
    val enabled: Boolean,
    val payload: String?,
    val source: String,
) : ScanDescriptor() {

    override val description: String
        get() = id

    /**
     * Prints Any's default form rather than listing the fields.
     */
    override fun toString(): String = super.toString()
}
