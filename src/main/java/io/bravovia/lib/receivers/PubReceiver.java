package io.bravovia.lib.receivers;

import android.content.Intent;

import io.bravovia.lib.state.device.SafeBroadcastReceiver;
import io.bravovia.lib.location.sync.ClearCacheCoroutine;

import kotlinx.coroutines.BuildersKt;

public final class PubReceiver extends SafeBroadcastReceiver {
    @Override
    public final void onIntent(Intent intent) {
        // No fallback gate and the intent is unused; every delivery starts a cache clear.
        BuildersKt.d(SafeBroadcastReceiver.receiverScope, null, null, new ClearCacheCoroutine(null), 3, null);
    }
}
