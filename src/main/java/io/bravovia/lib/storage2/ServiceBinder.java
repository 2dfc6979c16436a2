/*
 * Binds to a service named by an action and a package, and hands the resulting IBinder to waiting
 * code through a one-slot blocking queue. bind builds an intent restricted to that package. From
 * API 29 it uses the Executor overload, so callbacks run on the given executor; earlier versions
 * use the overload whose callbacks arrive on the main thread. After bind returns true, a consumer
 * takes the binder from binderQueue, which onServiceConnected fills.
 */
package io.bravovia.lib.storage2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
    public final String action;
    /**
     * Holds at most one IBinder delivered by onServiceConnected until a consumer takes it.
     */
    public final LinkedBlockingQueue binderQueue;
    public boolean bound;
    public final Executor executor;
    public final String packageName;

    public final boolean bind(Context context) {
        Intent intent = new Intent(this.action).setPackage(this.packageName);
        boolean useExecutor = true;
        // The bindService overload that takes an Executor exists only from API 29 on, so older
        // versions must use the three-argument form.
        if (Build.VERSION.SDK_INT < 29) {
            useExecutor = false;
        }
        // Flag 1 = Context.BIND_AUTO_CREATE
        return useExecutor ? context.bindService(intent, 1, this.executor, this) : context.bindService(intent, this, 1);
    }

    public ServiceBinder(Executor executor, String action, String packageName) {
        this.executor = executor;
        this.action = action;
        this.packageName = packageName;
        // Capacity 1 means a second connection blocks in put until the first binder has been
        // taken.
        this.binderQueue = new LinkedBlockingQueue(1);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        try {
            // put waits while the slot is full, so the callback thread stays blocked until a
            // consumer drains the queue.
            this.binderQueue.put(binder);
        } catch (InterruptedException e) {
            // onServiceConnected cannot declare InterruptedException, so it is rethrown unchecked
            // with its original type.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates unchanged. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
