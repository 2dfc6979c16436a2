package io.bravovia.lib.cache

import io.bravovia.lib.campaign.ErrorState
import io.bravovia.lib.setup.SdkInitializer
import io.bravovia.lib.state.crypto.context.AppContextHolder

/** Lets scheduled work (MoneJobService) start the SDK through its dispatcher, one run at a time. */
internal class DispatchGate private constructor() {
    /**
     * Starts the SDK and waits for its answer (SdkInitializer.fetchResult, serialised by its
     * mutex). Without [allowRetry] a run that finds another one in progress gives up at once. A
     * failed start is thrown.
     */
    suspend fun acquireAndRun(allowRetry: Boolean) {
        if (!allowRetry && SdkInitializer.mutex.isLocked) return
        val result = SdkInitializer.fetchResult(AppContextHolder.appContext, null)
        if (result is ErrorState) throw result.cause
    }

    companion object {
        @JvmField
        val instance = DispatchGate()
    }
}
