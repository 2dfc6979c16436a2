/*
 * Holds the SDK settings and keeps the network adapters in step with consent. initialize stores
 * the context, key and flag, and registers the adapters the first time. It then initializes each
 * adapter on a background coroutine and starts or stops it through update. Consent.set and
 * setIabString save the new consent through ConsentManager, then re-run update for adapters
 * already initialized. Consent saved before initialize is therefore read when initialize's update
 * runs.
 */
package io.bravovia

import android.content.Context
import io.bravovia.adapters.OutlogicAdapter
import io.bravovia.consent.ConsentManager
import io.bravovia.consent.models.ConsentData
import io.bravovia.networks.NetworkAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry point of the SDK: keeps the settings and the user's consent and drives the network adapters
 * (started when consent is not required or is given, stopped otherwise).
 */
object Bravovia {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later initialize or
     * consent calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val adapters = mutableListOf<NetworkAdapter>()

    /**
     * Volatile because these are written on the caller's thread and read on IO threads.
     */
    @Volatile
    internal var context: Context? = null
        private set
    @Volatile
    internal var assetKey: String? = null
        private set
    @Volatile
    internal var consentRequired = true
        private set

    @JvmStatic
    fun initialize(context: Context, assetKey: String, consentRequired: Boolean) {
        val appContext = context.applicationContext ?: context
        this.context = appContext
        this.assetKey = assetKey
        this.consentRequired = consentRequired
        // The lock fills the list only on the first call, even with concurrent calls. The copy
        // lets the coroutine iterate without holding the lock.
        val registered = synchronized(adapters) {
            if (adapters.isEmpty()) {
                adapters += OutlogicAdapter()
            }
            adapters.toList()
        }
        scope.launch {
            registered.forEach { adapter ->
                if (adapter.initialize(appContext)) {
                    adapter.update(appContext)
                }
            }
        }
    }

    internal fun adapters(): List<NetworkAdapter> = synchronized(adapters) { adapters.toList() }

    private suspend fun NetworkAdapter.update(context: Context) {
        // Consent is read fresh on every call. With consentRequired false, the adapter starts
        // whatever is stored.
        if (!consentRequired || hasConsent(context = context, consentData = ConsentManager.get(context))) {
            start(context)
        } else {
            stop(context)
        }
    }

    object Consent {

        @JvmStatic
        fun set(context: Context, consent: Boolean) = change(context, ConsentData(consent = consent))

        @JvmStatic
        fun setIabString(context: Context, iab: String) = change(context, ConsentData(iabString = iab))

        private fun change(context: Context, consentData: ConsentData) {
            val appContext = context.applicationContext ?: context
            ConsentManager.set(appContext, consentData)
            scope.launch {
                // Uninitialized adapters are skipped here; they read the saved consent when
                // initialize's update runs.
                adapters().filter { it.isInitialized() }.forEach { adapter ->
                    adapter.consentChanged(appContext, consentData)
                    adapter.update(appContext)
                }
            }
        }
    }
}
