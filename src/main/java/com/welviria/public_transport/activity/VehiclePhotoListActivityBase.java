package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

public abstract class VehiclePhotoListActivityBase extends BaseActivity implements dagger.hilt.internal.b {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotoListActivityBase() {
    registerContextListener();
  }

  /**
   * Volatile field plus the lock: concurrent first calls still create exactly one component
   * manager.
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
    // Once set, the flag turns later calls into no-ops, so injection happens only once.
    if (!injected) {
      injected = true;
      ((VehiclePhotoListActivityInjector) this.b()).inject((VehiclePhotoListActivity) dagger.hilt.internal.d.a(this));
    }
  }

  private void registerContextListener() {
    // Hooked up in the constructor so inject() runs on the context-available callback, ahead of
    // subclass onCreate logic.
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
