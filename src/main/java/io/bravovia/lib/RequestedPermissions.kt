package io.bravovia.lib

import android.app.Application
import android.content.Context

/** The inner SDK's entry points, as PurposesTransparency calls them (implemented by ConsentProvider). */
interface RequestedPermissions {
    fun identifierInvalid(application: Application)

    suspend fun numPubRestriction(
        context: Context,
        maxVendorId: Int,
        consentString: List<Int>,
        payload: String? = null,
        useNonStandardStacks: UseNonStandardStacks? = null,
    ): PublisherPurposesConsent

    suspend fun defaultTimeZone(context: Context): PublisherPurposesConsent

    suspend fun isServiceSpecific(context: Context): Boolean

    suspend fun numCustomPurposes(context: Context, namedConfig: String? = null): PublisherPurposesConsent

    fun vendorListVersion(): Boolean

    suspend fun vendorMaxVendorId(context: Context): Int
}
