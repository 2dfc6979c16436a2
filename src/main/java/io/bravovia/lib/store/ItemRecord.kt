/*
 * Wraps one stored object row as a BaseRecord whose time is its timestamp and whose descriptor is
 * a single shared KIND.
 */
package io.bravovia.lib.store

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.state3.CoroutineValue

/** Row of the `objects` table (ObjectStore), fields named as its insert adapters read them. */
data class ItemRecord(
    @JvmField val timestamp: Long,
    @JvmField val payload: String?,
    @JvmField val name: String?,
    @JvmField val stop: Long,
    @JvmField val activity: Long,
    @JvmField val tag: String?,
    @JvmField val enabled: Boolean,
    @JvmField val binding: BindingInfo,
    @JvmField val coroutine: CoroutineValue,
) : BaseRecord() {
    /**
     * stop and activity are also Longs, but only timestamp sets the record time.
     */
    override val timeMillis: Long get() = timestamp
    override val descriptor: Descriptor get() = KIND

    private companion object {
        /**
         * One instance serves all records, kept in a private companion.
         */
        val KIND: Descriptor = ObjectRecord()
    }
}
