package io.bravovia.lib.storage2

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `decoding` table (DecodingDao). */
data class CachedPage(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val activity: Long,
    @JvmField val backgroundTask: String?,
    @JvmField val bytesArray: String?,
    @JvmField val createPersonalisedAds: Int?,
    @JvmField val debuggingTools: String,
    @JvmField val requiredSpec: Long?,
    @JvmField val specialPurpose: Long,
    @JvmField val isARange: Long,
    @JvmField val networkSecurity: Boolean,
    @JvmField val uriInvalid: String?,
    @JvmField val argument: Boolean,
    @JvmField val allowText: String,
) : BaseRecord() {
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        val KIND: Descriptor = DecodingDraft()
    }
}
