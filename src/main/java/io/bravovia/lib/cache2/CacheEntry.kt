package io.bravovia.lib.cache2

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.consent.VersionKey
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `min` table (EventDao). */
data class CacheEntry(
    @JvmField val timestamp: Long,
    @JvmField val name: String?,
    @JvmField val expiresAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val value: String?,
    @JvmField val enabled: Boolean,
    @JvmField val source: BindingInfo,
    @JvmField val items: List<VersionKey>?,
) : BaseRecord() {
    override val timeMillis: Long get() = timestamp
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = WindowEventFlow()
    }
}
