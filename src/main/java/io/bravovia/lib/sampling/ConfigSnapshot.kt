package io.bravovia.lib.sampling

import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.cache.SessionSettings
import io.bravovia.lib.cache.model.PackageId
import io.bravovia.lib.campaign.Window2
import io.bravovia.lib.consent.ConsentSettings
import io.bravovia.lib.core2.ConsentAdvanced
import io.bravovia.lib.core2.ConsentAssets
import io.bravovia.lib.state3.SettingsSnapshot
import io.bravovia.lib.fetch.ConsentSettings as NetworkSettings

/** The SDK's whole configuration, stamped with when it was built. */
data class ConfigSnapshot(
    val version: Long,
    val syncedAtEpochMillis: Long,
    val syncedAtIso: String,
    val packageId: PackageId,
    val sampleFlag: BooleanHolder,
    val network: NetworkSettings,
    val timing: ConsentSettings,
    val consent: ConsentAdvanced,
    val caching: ConsentAssets,
    val ad: SessionSettings,
    val privacy: Window2,
    val flags: SettingsSnapshot,
    val cacheInfo: CacheInfo?,
) {
    fun copyWithDifferentContext(cacheInfo: CacheInfo?): ConfigSnapshot = copy(cacheInfo = cacheInfo)
}
