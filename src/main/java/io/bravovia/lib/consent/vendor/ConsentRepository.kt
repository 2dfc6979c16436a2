package io.bravovia.lib.consent.vendor

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper.Companion.outOfBuild
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.consent.Marker2
import io.bravovia.lib.sampling.ConfigSnapshot

/**
 * The stored configuration (the consents table). Only the SDK's keyed start-up uses it, and the
 * database stays out of this build, so its members refuse.
 */
internal class ConsentRepository(private val context: Context) : Marker2 {
    suspend fun syncConsent(forceUpdate: Boolean): Unit = outOfBuild()

    suspend fun parseConsentSettings(key: String?): CacheInfo? = outOfBuild()

    suspend fun fetchVendorList(): ConfigSnapshot? = outOfBuild()

    suspend fun saveVendorList(snapshot: ConfigSnapshot): Unit = outOfBuild()

    suspend fun fetchLastUpdated(): Long? = outOfBuild()
}
