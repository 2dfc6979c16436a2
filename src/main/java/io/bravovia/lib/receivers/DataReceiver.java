/*
 * Starts an IntentHandlerCoroutine for each delivered intent on the receiver scope inherited from
 * SafeBroadcastReceiver, and ignores the intent entirely whenever SdkFallbackGate.needsFallback
 * returns true.
 */
package io.bravovia.lib.receivers;

import android.content.Intent;

import io.bravovia.lib.cache.SdkFallbackGate;
import io.bravovia.lib.state.device.SafeBroadcastReceiver;
import io.bravovia.lib.dao.IntentHandlerCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DataReceiver extends SafeBroadcastReceiver {
    @Override
    public final void onIntent(Intent intent) {
        if (!SdkFallbackGate.needsFallback()) {
            BuildersKt.launch(SafeBroadcastReceiver.receiverScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntentHandlerCoroutine(intent));
        }
    }
}
