/*
 * Adapts one stored entry to BaseRecord, taking its record time from createdAt and one descriptor
 * shared by every instance.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `resolver` table (ResolverDao), cached by RecordCache. */
data class TimedEntry(
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val expiresAt: Long,
    @JvmField val dirty: Boolean,
    @JvmField val key: String?,
) : BaseRecord() {
    /**
     * The record time is the creation time; updatedAt and expiresAt play no part in it.
     */
    override val timeMillis: Long get() = createdAt
    override val descriptor: Descriptor get() = KIND

    companion object {
        val KIND: Descriptor = DecodingSnapshot()
    }
}
