package io.bravovia.lib.runtime

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `advert` table (AdvertDao). */
data class AdvertEntity(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val edgeCase: Int,
    @JvmField val settingsConfig: List<Int>?,
    @JvmField val developAndImproveProducts: Long,
    @JvmField val activity: Long,
    @JvmField val allowText: String?,
) : BaseRecord() {
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = ModelBase()
    }
}
