/*
 * Static entry points, exposed to Java through @JvmStatic, that forward each call to
 * disclosedVendors(). identifierInvalid runs synchronously on the caller's thread. The other three
 * start a GlobalScope coroutine and return its Deferred at once, so the work outlives any caller
 * scope, and a failure surfaces only when the Deferred is awaited.
 */
package io.bravovia.lib

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object PurposesTransparency {
    @JvmStatic
    fun identifierInvalid(application: Application) {
        disclosedVendors().identifierInvalid(application)
    }

    @JvmStatic
    fun numCustomPurposes(
        context: Context
    ): Deferred<PublisherPurposesConsent> = GlobalScope.async {
        disclosedVendors().numCustomPurposes(context)
    }

    @JvmStatic
    fun vendorMaxVendorId(context: Context): Deferred<Int> =
        GlobalScope.async { disclosedVendors().vendorMaxVendorId(context) }

    @JvmStatic
    @JvmOverloads
    fun numPubRestriction(
        context: Context,
        pubPurposesTransparency: Int,
        specialFeatureOptIns: List<Int>,
        useNonStandardStacks: UseNonStandardStacks? = null,
    ): Deferred<PublisherPurposesConsent> = GlobalScope.async {
        disclosedVendors().numPubRestriction(
            context,
            pubPurposesTransparency,
            specialFeatureOptIns,
            useNonStandardStacks = useNonStandardStacks
        )
    }
}
