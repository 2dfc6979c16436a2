/*
 * Network adapter that reads a value once at initialization. On start, and on each consent change
 * after start, it reports that value with a consent flag through PurposesTransparency; on stop it
 * makes a separate call. onInitialize has to run first, because the start and consent paths make
 * no call until the value is stored.
 */
package io.bravovia.adapters

import android.content.Context
import io.bravovia.consent.ConsentManager
import io.bravovia.consent.models.ConsentData
import io.bravovia.lib.PubPurposesConsent
import io.bravovia.lib.PurposesTransparency
import io.bravovia.models.Extras
import io.bravovia.networks.NetworkAdapter
import io.bravovia.networks.iab.TcfConfig

internal class OutlogicAdapter : NetworkAdapter(
    networkId = "outlogic",
    networkName = "Outlogic",
    sdkVersion = "294.2.3.25"
) {
    private var jurisdiction: Int? = null

    override val tcfConfig: TcfConfig = OutlogicTcfConfig

    override suspend fun onInitialize(
        context: Context,
        extras: Extras?
    ) {
        // require throws when the awaited result is not a PubPurposesConsent, which makes
        // initialization fail. Otherwise its specialFeatureOptIns value, which may be null, is
        // stored.
        jurisdiction = PurposesTransparency.numCustomPurposes(context).await().let { consent ->
            require(consent is PubPurposesConsent)
            consent.specialFeatureOptIns
        }
    }

    override suspend fun onStart(context: Context) {
        val consentData = ConsentManager.get(context)

        initializeSdk(
            context = context,
            consentData = consentData
        )
    }

    override suspend fun onStop(context: Context) {
        disableSdk(context)
    }

    override suspend fun onConsentChange(
        context: Context,
        consentData: ConsentData?
    ) {
        // Consent changes that arrive before start are ignored, since onStart reads the current
        // consent itself.
        if (!isStarted()) {
            return
        }

        initializeSdk(
            context = context,
            consentData = consentData
        )
    }

    private suspend fun initializeSdk(
        context: Context,
        consentData: ConsentData? = ConsentManager.get(context)
    ) {
        // Nothing is sent when consent data is null or no value was stored. Otherwise the value
        // goes out as a one-item list, with 2 when consent is given and 1 when it is not.
        consentData?.let {
            val hasConsent = hasConsent(
                context = context,
                consentData = it
            )

            jurisdiction?.let {
                PurposesTransparency.numPubRestriction(
                    context,
                    if (hasConsent) 2 else 1,
                    listOf(it)
                ).await()
            }
        }
    }

    private suspend fun disableSdk(context: Context) {
        PurposesTransparency.vendorMaxVendorId(context).await()
    }
}
