package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.welviria.public_transport.databinding.ActivityVehiclePhotoDetailsBinding;

public abstract class VehiclePhotoDetailsActivityBase extends BaseActivity<ActivityVehiclePhotoDetailsBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotoDetailsActivityBase() {
    registerContextListener();
  }

  /**
   * Double-checked locking: volatile plus the lock ensure only one manager is created under
   * concurrent calls.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    // The flag makes inject() idempotent; overrides should keep this guard so fields are injected
    // once.
    if (!injected) {
      injected = true;
      ((VehiclePhotoDetailsActivityInjector) this.generatedComponent()).inject((VehiclePhotoDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // Registered in the constructor so injection happens when the context arrives, before subclass
    // onCreate code runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
