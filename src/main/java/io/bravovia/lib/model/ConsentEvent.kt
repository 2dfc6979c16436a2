package io.bravovia.lib.model

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `iab` table (IabDao and the dao3 adapters). */
data class ConsentEvent(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val appStart: String,
    @JvmField val appStop: Long,
    @JvmField val publisherCc: String?,
    @JvmField val permGranted: String?,
    @JvmField val activity: Long,
    @JvmField val allowText: String,
    @JvmField val argument: Boolean,
    @JvmField val binding: BindingInfo,
) : BaseRecord() {
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = StatusModel()
    }
}
