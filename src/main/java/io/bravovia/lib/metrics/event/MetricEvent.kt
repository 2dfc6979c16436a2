/*
 * Carries one measured event as an immutable record: timing, size, coordinates, label, optional
 * statistics and an enabled flag. Its record time is the timestamp, and one descriptor instance is
 * shared by every event.
 */
package io.bravovia.lib.metrics.event

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

data class MetricEvent(
    @JvmField val timestamp: Long,
    @JvmField val duration: Long,
    @JvmField val size: Long,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val label: String,
    @JvmField val value: Double?,
    @JvmField val minValue: Float?,
    @JvmField val maxValue: Float?,
    @JvmField val averageValue: Float?,
    @JvmField val deviationValue: Float?,
    @JvmField val enabled: Boolean,
    @JvmField val name: String
) : BaseRecord() {

    override val timeMillis: Long get() = timestamp
    override val descriptor: Descriptor get() = DESCRIPTOR

    /**
     * Calling super drops the data-class field dump in favour of the inherited form.
     */
    override fun toString(): String = super.toString()

    companion object {
        @JvmField
        val DESCRIPTOR = ResponseWrapper()
    }
}
