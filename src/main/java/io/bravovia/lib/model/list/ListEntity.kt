package io.bravovia.lib.model.list

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.events.defaults.DefaultNetworkEvent
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `list` table (ListDao), columns in table order. */
data class ListEntity(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val allowedVendors: String?,
    @JvmField val activity: Long,
    @JvmField val allowText: String?,
    @JvmField val exceptHandle: Long?,
    @JvmField val outOfBounds: String?,
    @JvmField val getGranted: Long?,
    @JvmField val identifierCheck: Boolean?,
) : BaseRecord() {
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        // DaoResolver routes list rows by this kind.
        val KIND: Descriptor = DefaultNetworkEvent()
    }
}
