package io.bravovia.lib.sampling

import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.cache.SessionSettings
import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.cache.model.PackageId
import io.bravovia.lib.campaign.Window2
import io.bravovia.lib.consent.ConsentSettings
import io.bravovia.lib.core2.ConsentAdvanced
import io.bravovia.lib.core2.ConsentAssets
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.state3.SettingsSnapshot
import io.bravovia.lib.fetch.ConsentSettings as NetworkSettings

/** The SDK's whole configuration, stamped with when it was built; row of the `consents` table (ConsentDao). */
data class ConfigSnapshot(
    @JvmField val version: Long,
    @JvmField val syncedAtEpochMillis: Long,
    @JvmField val syncedAtIso: String,
    @JvmField val packageId: PackageId,
    @JvmField val sampleFlag: BooleanHolder,
    @JvmField val network: NetworkSettings,
    @JvmField val timing: ConsentSettings,
    @JvmField val consent: ConsentAdvanced,
    @JvmField val caching: ConsentAssets,
    @JvmField val ad: SessionSettings,
    @JvmField val privacy: Window2,
    @JvmField val flags: SettingsSnapshot,
    @JvmField val cacheInfo: CacheInfo?,
) : BaseRecord() {
    override val timeMillis: Long get() = version
    override val descriptor: Descriptor get() = KIND

    fun copyWithDifferentContext(cacheInfo: CacheInfo?): ConfigSnapshot = copy(cacheInfo = cacheInfo)

    private companion object {
        val KIND: Descriptor = ReportSink()
    }
}
