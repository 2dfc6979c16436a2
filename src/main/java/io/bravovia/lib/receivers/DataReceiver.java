package io.bravovia.lib.receivers;

import android.content.Intent;

import io.bravovia.lib.cache.SdkFallbackGate;
import io.bravovia.lib.state.device.SafeBroadcastReceiver;
import io.bravovia.lib.dao.tasks.DataCoroutine;

import kotlinx.coroutines.BuildersKt;

public final class DataReceiver extends SafeBroadcastReceiver {
    @Override
    public final void onIntent(Intent intent) {
        // When a fallback is needed the intent is dropped and no work starts.
        if (!SdkFallbackGate.needsFallback()) {
            // Work runs on the shared receiver scope, so onIntent returns before it finishes.
            BuildersKt.d(SafeBroadcastReceiver.receiverScope, null, null, new DataCoroutine(intent, null), 3, null);
        }
    }
}
