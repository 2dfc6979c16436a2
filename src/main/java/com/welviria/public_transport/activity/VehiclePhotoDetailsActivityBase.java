package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

public abstract class VehiclePhotoDetailsActivityBase extends BaseActivity implements dagger.hilt.internal.b {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotoDetailsActivityBase() {
    registerContextListener();
  }

  /**
   * Double-checked locking: volatile plus the lock ensure only one manager is created under
   * concurrent calls.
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
    // The flag makes inject() idempotent; overrides should keep this guard so fields are injected
    // once.
    if (!injected) {
      injected = true;
      ((VehiclePhotoDetailsActivityInjector) this.b()).inject((VehiclePhotoDetailsActivity) dagger.hilt.internal.d.a(this));
    }
  }

  private void registerContextListener() {
    // Registered in the constructor so injection happens when the context arrives, before subclass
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
