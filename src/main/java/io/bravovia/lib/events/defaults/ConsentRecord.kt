package io.bravovia.lib.events.defaults

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.model.ResultModel

/** Row of the `string` table (MeasurementDao). */
data class ConsentRecord(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val appStart: String?,
    @JvmField val appStop: Long,
    @JvmField val activity: Long,
    @JvmField val allowText: String?,
    @JvmField val argument: Boolean,
    @JvmField val binding: BindingInfo,
) : BaseRecord() {
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = ResultModel()
    }
}
