package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.welviria.public_transport.databinding.ActivityVehiclePhotoListBinding;

public abstract class VehiclePhotoListActivityBase extends BaseActivity<ActivityVehiclePhotoListBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  VehiclePhotoListActivityBase() {
    registerContextListener();
  }

  /**
   * Volatile field plus the lock: concurrent first calls still create exactly one component
   * manager.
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
    // Once set, the flag turns later calls into no-ops, so injection happens only once.
    if (!injected) {
      injected = true;
      ((VehiclePhotoListActivityInjector) this.generatedComponent()).inject((VehiclePhotoListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // Hooked up in the constructor so inject() runs on the context-available callback, ahead of
    // subclass onCreate logic.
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
