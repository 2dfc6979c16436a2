package io.bravovia.lib.receivers;

import android.content.Intent;

import io.bravovia.lib.state.device.SafeBroadcastReceiver;
import io.bravovia.lib.location.sync.ClearCacheCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PubReceiver extends SafeBroadcastReceiver {
    @Override
    public final void onIntent(Intent intent) {
        // No fallback gate and the intent is unused; every delivery starts the scheduled run.
        BuildersKt.launch(SafeBroadcastReceiver.receiverScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheCoroutine());
    }
}
