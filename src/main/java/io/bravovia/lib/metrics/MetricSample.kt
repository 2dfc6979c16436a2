/*
 * Holds one immutable metric sample of counts, timing, status code, URL and message, seen by the
 * record base type through a descriptor that all samples share. markSucceeded returns a new sample
 * and leaves the given one unchanged.
 */
package io.bravovia.lib.metrics

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.consent.Marker2

data class MetricSample(
    val count: Int,
    val limit: Int,
    @JvmField val success: Boolean,
    val startTime: Long,
    @JvmField val endTime: Long,
    val statusCode: Int?,
    val url: String,
    val message: String
) : BaseRecord(), Marker2 {

    override val timeMillis: Long get() = count.toLong()
    override val descriptor: Descriptor get() = DESCRIPTOR

    /**
     * Calling super replaces the data-class field listing with the inherited form.
     */
    override fun toString(): String = super.toString()

    companion object {
        @JvmField
        val DESCRIPTOR = BaseRequest()

        // Rebuilds the sample field by field with success forced to true, so it matches
        // copy(success = true).
        @JvmStatic
        fun markSucceeded(sample: MetricSample): MetricSample =
            MetricSample(
                sample.count,
                sample.limit,
                true,
                sample.startTime,
                sample.endTime,
                sample.statusCode,
                sample.url,
                sample.message
            )
    }
}
