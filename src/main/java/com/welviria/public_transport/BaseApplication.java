package com.welviria.public_transport;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public java.lang.Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
              .build();
        }
      });

  private boolean injected = false;

  protected void inject() {
    // Repeat calls are no-ops, so injection into App happens at most once.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate() so fields are already set during that call.
    inject();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
