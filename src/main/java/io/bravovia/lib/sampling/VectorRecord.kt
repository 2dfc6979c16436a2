package io.bravovia.lib.sampling

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `adapters` table (AdapterDao). */
data class VectorRecord(
    @JvmField val vectorId: Long,
    @JvmField val vectorName: String?,
    @JvmField val startTime: Long,
    @JvmField val type: String?,
    @JvmField val provider: String?,
    @JvmField val source: String?,
    @JvmField val duration: Long,
    @JvmField val enabled: Boolean,
    @JvmField val payload: BindingInfo,
    @JvmField val tag: String?,
) : BaseRecord() {
    override val timeMillis: Long get() = vectorId
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = EventFlowBase()
    }
}
