package io.bravovia.lib.metrics.event

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

data class MetricEvent(
    val timestamp: Long,
    val duration: Long,
    val size: Long,
    val latitude: Double,
    val longitude: Double,
    val label: String,
    val value: Double?,
    val minValue: Float?,
    val maxValue: Float?,
    val averageValue: Float?,
    val deviationValue: Float?,
    val enabled: Boolean,
    val name: String
) : BaseRecord() {

    override fun timeMillis(): Long = timestamp
    override fun descriptor(): Descriptor = DESCRIPTOR

    /**
     * Uses the inherited toString, so the data-class field listing is not produced.
     */
    override fun toString(): String = super.toString()

    companion object {
        // One descriptor instance is shared by every MetricEvent.
        @JvmField
        val DESCRIPTOR = ResponseWrapper()
    }
}
