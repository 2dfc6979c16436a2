package io.bravovia.lib.campaign

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.state3.CoroutineValue

/** Row of the `allow` table (AllowDao). */
data class RequestRecord(
    @JvmField val timestamp: Long,
    @JvmField val name: String?,
    @JvmField val duration: Long,
    @JvmField val source: CoroutineValue,
    @JvmField val size: Long,
    @JvmField val tag: String?,
    @JvmField val enabled: Boolean,
    @JvmField val payload: BindingInfo,
) : BaseRecord() {
    override val timeMillis: Long get() = timestamp
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = SessionEvent()
    }
}
