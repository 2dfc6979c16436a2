package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

public abstract class VehiclePhotosActivityBase extends BaseActivity implements dagger.hilt.internal.b {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotosActivityBase() {
    registerContextListener();
  }

  /**
   * Lazily created under the lock; volatile makes the finished manager visible to other threads.
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  private boolean injected = false;

  protected void inject() {
    // Guard keeps injection to a single run however often inject() is called.
    if (!injected) {
      injected = true;
      ((VehiclePhotosActivityInjector) this.b()).inject((VehiclePhotosActivity) dagger.hilt.internal.d.a(this));
    }
  }

  private void registerContextListener() {
    // Registered from the constructor so the context callback triggers injection before subclass
    // onCreate code runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.b() {
        @Override
        public void a(Context context) {
          inject();
        }
      });
  }

  @Override
  public final java.lang.Object b() {
    return getComponentManager().b();
  }

  @Override
  public d1.b getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
  }
}
