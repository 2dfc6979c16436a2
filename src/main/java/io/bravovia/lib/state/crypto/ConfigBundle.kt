/*
 * Builds one ConfigSnapshot from config parts that may each be missing. Every null part is
 * replaced either by an all-null instance that goes through the same conversion as a received
 * part, or by a fixed value. The clock is read once, so the epoch and formatted timestamps agree.
 */
package io.bravovia.lib.state.crypto

import io.bravovia.lib.boot.time.DateFormats
import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.cache.SessionSettings
import io.bravovia.lib.cache.model.PackageId
import io.bravovia.lib.support.config.timing.TimingConfig
import io.bravovia.lib.campaign.Window2
import io.bravovia.lib.dao.LocalConfig
import io.bravovia.lib.receiver.model.RemoteConfig as TrackingConfig
import io.bravovia.lib.fetch.ConsentSettings
import io.bravovia.lib.fetch.config.ConfigPayload
import io.bravovia.lib.model.settings.SettingsOverrides
import io.bravovia.lib.w.m.models.config.RemoteConfig
import io.bravovia.lib.data.RequestConfig
import io.bravovia.lib.sampling.ConfigSnapshot

/**
 * Config values as received; missing values fall back to defaults in [build].
 */
internal data class ConfigBundle(
    val expiryMillis: Long?,
    val consentConfig: BooleanHolder?,
    val networkConfig: RequestConfig?,
    val adConfig: ConfigPayload?,
    val placementConfig: RemoteConfig?,
    val sdkConfig: LocalConfig?,
    val cacheConfig: TimingConfig?,
    val sessionConfig: SettingsOverrides?,
    val trackingConfig: TrackingConfig?
) {
    fun build(
        packageId: PackageId,
        cacheInfo: CacheInfo?,
    ): ConfigSnapshot {
        val now = System.currentTimeMillis()
        // A null consentConfig or a null inner value both give BooleanHolder(true).
        val sampleFlag = consentConfig?.value?.let(::BooleanHolder) ?: BooleanHolder(true)
        val network = networkConfig?.toOptions() ?: ConsentSettings(true, 2, null, 86856320L)
        // The all-null payload still goes through toConfig, so its own null handling picks the
        // result.
        val advanced = adConfig?.toConfig() ?: ConfigPayload(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
        ).toConfig()
        val placement = placementConfig ?: RemoteConfig(null, null, null, null, null, null, null, null, null, null)
        // The placement conversion is the only one that takes the package id.
        val campaign = placement.toSettings(packageId.id)
        val storage = sdkConfig?.toSettings()
            ?: LocalConfig(null, null, null, null, null, null, null, null, null, null, null, null, null, null).toSettings()
        // This matches TimingConfig(null, null, null).toTimingValues(), which yields Window2(true,
        // -8L, 178017568L).
        val cache = cacheConfig?.toTimingValues() ?: Window2(true, -8L, 178017568L)
        val session = sessionConfig?.toSettings() ?: SessionSettings(true, 49082276L, true, 6, 23881L, false)
        val tracking = trackingConfig?.toConfig() ?: TrackingConfig(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null
        ).toConfig()
        val dateKey = DateFormats.formatDate(now)
        // The version is fixed, not read from any received part.
        return ConfigSnapshot(
                version = 7944L,
                syncedAtEpochMillis = now,
                syncedAtIso = dateKey,
                packageId = packageId,
                sampleFlag = sampleFlag,
                network = network,
                timing = campaign,
                consent = advanced,
                caching = storage,
                ad = session,
                privacy = cache,
                flags = tracking,
                cacheInfo = cacheInfo
            )
    }

    /**
     * Calling super gives Any's class-name-and-hash form instead of the data class field listing,
     * so values never appear in logs.
     */
    override fun toString(): String = super.toString()
}
