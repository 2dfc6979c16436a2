/*
 * Wraps one network's integration behind four suspend hooks and two volatile flags. initialize
 * runs onInitialize on each call until one succeeds. start needs a successful initialize and sets
 * started only when onStart succeeds. stop clears the flag before onStop, so a failing stop still
 * counts as stopped. Every hook failure is logged and swallowed, except CancellationException,
 * which is rethrown so coroutine cancellation still propagates. hasConsent decides from a TCF
 * string when one is present and from the plain consent flag otherwise.
 */
package io.bravovia.networks

import android.content.Context
import io.bravovia.BravoviaLog
import io.bravovia.consent.models.ConsentData
import io.bravovia.models.Extras
import io.bravovia.networks.iab.TcfConfig
import kotlin.coroutines.cancellation.CancellationException

/**
 * One network the SDK drives: initialized once, then started and stopped as consent allows, and
 * told of each consent change.
 */
abstract class NetworkAdapter(
    val networkId: String,
    val networkName: String,
    val sdkVersion: String
) {
    abstract val tcfConfig: TcfConfig

    /**
     * Volatile, so a flag written on one thread is seen by later reads on another.
     */
    @Volatile
    private var initialized = false
    @Volatile
    private var started = false

    protected abstract suspend fun onInitialize(context: Context, extras: Extras?)

    protected abstract suspend fun onStart(context: Context)

    protected abstract suspend fun onStop(context: Context)

    protected abstract suspend fun onConsentChange(context: Context, consentData: ConsentData?)

    fun isInitialized(): Boolean = initialized

    fun isStarted(): Boolean = started

    /** Initializes once; a failure is logged and leaves the adapter uninitialized. */
    internal suspend fun initialize(context: Context, extras: Extras? = null): Boolean {
        if (!initialized) {
            // Retried on each call while false; once it is true, later calls return without
            // running onInitialize again.
            initialized = runCatching { onInitialize(context, extras) }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { BravoviaLog.e("$networkName initialization failed", it) }
                .isSuccess
        }
        return initialized
    }

    internal suspend fun start(context: Context) {
        if (initialized && !started) {
            started = runCatching { onStart(context) }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { BravoviaLog.e("$networkName start failed", it) }
                .isSuccess
        }
    }

    internal suspend fun stop(context: Context) {
        if (started) {
            // Cleared before onStop runs, so a failed stop still leaves the adapter free to start
            // again.
            started = false
            runCatching { onStop(context) }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { BravoviaLog.e("$networkName stop failed", it) }
        }
    }

    /**
     * Runs whatever the initialized and started flags say.
     */
    internal suspend fun consentChanged(context: Context, consentData: ConsentData?) {
        runCatching { onConsentChange(context, consentData) }
            .onFailure { if (it is CancellationException) throw it }
            .onFailure { BravoviaLog.e("$networkName consent change failed", it) }
    }

    /** A TCF string is read for this network's vendor and purposes; else the plain answer counts. */
    fun hasConsent(context: Context, consentData: ConsentData?): Boolean {
        val iab = consentData?.iabString
        // An empty or missing TCF string falls back to consent == true, so a null consentData
        // yields false.
        return if (!iab.isNullOrEmpty()) tcfConfig.isConsentGiven(iab) else consentData?.consent == true
    }
}
