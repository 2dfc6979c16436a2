package com.welviria.public_transport;

import dagger.hilt.android.internal.modules.a;

public abstract class BaseApplication extends androidx.multidex.b implements dagger.hilt.internal.b {
  private final dagger.hilt.android.internal.managers.d componentManager =
      new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {
        @Override
        public java.lang.Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new a(BaseApplication.this))
              .build();
        }
      });

  private boolean injected = false;

  protected void inject() {
    // Repeat calls are no-ops, so injection into App happens at most once.
    if (!injected) {
      injected = true;
      ((AppInjector) b()).inject((App) dagger.hilt.internal.d.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate() so fields are already set during that call.
    inject();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.d getComponentManager() {
    return componentManager;
  }

  @Override
  public final java.lang.Object b() {
    return getComponentManager().b();
  }
}
