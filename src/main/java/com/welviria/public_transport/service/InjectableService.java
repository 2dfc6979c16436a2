package com.welviria.public_transport.service;

import androidx.lifecycle.d0;

import dagger.hilt.android.internal.managers.g;
import dagger.hilt.internal.b;
import dagger.hilt.internal.d;

abstract class InjectableService extends d0 implements b {

    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final g getComponentManager() {
        // Double-checked locking; the volatile field makes the created manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void inject() {
        // The flag keeps injection to one run even if onCreate is called again.
        if (!injected) {
            injected = true;
            ((ServiceInjector) b()).injectService((VehicleStatesSyncService) d.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so routeRepository and database are set before the
        // subclass onCreate uses them.
        inject();
        super.onCreate();
    }
}
