package io.bravovia.lib.runtime

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `arguments` table (ArgumentDao); BatteryReader builds one per battery reading. */
data class ArgumentRecord(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val statsCollect: Int,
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
        val KIND: Descriptor = SupportBase()
    }
}
