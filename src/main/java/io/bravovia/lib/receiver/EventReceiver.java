package io.bravovia.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.bravovia.lib.runtime.coroutine.JobScope;

/**
 * For each broadcast that carries an action, launches a job on the owner's signal scope.
 */
public final class EventReceiver extends BroadcastReceiver {

    public final ScanReceiverController owner;

    public EventReceiver(ScanReceiverController scanReceiverController) {
        this.owner = scanReceiverController;
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // A null intent, context or action is ignored and no job is launched.
        final String action = intent != null ? intent.getAction() : null;
        if (context != null && action != null) {
            // The job gets this receive time, not the time it starts running.
            long timeNow = System.currentTimeMillis();
            // Broadcasts timed before lastScanMillis are dropped. Moving the wall clock back drops
            // them too.
            if (timeNow >= ScanReceiverController.lastScanMillis) {
                JobScope.launchOn(this.owner.signal, new ReceiverLambda(this.owner, timeNow, action, context, intent, null));
            }
        }
    }

}
