package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

public abstract class VehiclePhotoSubmitActivityBase extends BaseActivity implements dagger.hilt.internal.b {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotoSubmitActivityBase() {
    registerContextListener();
  }

  /**
   * The unlocked null check skips locking once set; the second check inside stops a duplicate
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
    // Setting the flag before the cast means repeat calls skip injection entirely.
    if (!injected) {
      injected = true;
      ((VehiclePhotoSubmitActivityInjector) this.b()).inject((VehiclePhotoSubmitActivity) dagger.hilt.internal.d.a(this));
    }
  }

  private void registerContextListener() {
    // Added during construction so injection fires with the context callback, before subclass
    // onCreate code uses injected fields.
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
