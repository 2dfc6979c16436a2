/*
 * Gives a lifecycle-aware service a lazily built Hilt service component and uses it to inject the
 * service's fields once. inject casts the component to ServiceInjector, and the service must
 * itself be a VehicleStatesSyncService. onCreate runs inject before super.onCreate, so fields are
 * set before a subclass's code that follows its own super call.
 */
package com.welviria.public_transport.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableService extends LifecycleService implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets callers skip the lock once it is set,
        // and the second check under componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService((VehicleStatesSyncService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
