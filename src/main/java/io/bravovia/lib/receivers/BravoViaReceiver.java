/*
 * Handles a broadcast intent by launching an IntentHandlerCoroutine for it on the shared
 * receiverScope, but only when SdkFallbackGate reports no fallback is needed; otherwise the intent
 * is dropped without any work.
 */
package io.bravovia.lib.receivers;

import android.content.Intent;

import io.bravovia.lib.cache.SdkFallbackGate;
import io.bravovia.lib.state.device.SafeBroadcastReceiver;
import io.bravovia.lib.dao.IntentHandlerCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BravoViaReceiver extends SafeBroadcastReceiver {
    @Override
    public final void onIntent(Intent intent) {
        // The gate is checked on every delivery, so an intent that arrives while fallback is
        // needed is lost rather than queued.
        if (!SdkFallbackGate.needsFallback()) {
            BuildersKt.launch(SafeBroadcastReceiver.receiverScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntentHandlerCoroutine(intent));
        }
    }
}
