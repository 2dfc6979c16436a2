package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects SplashActivity's members once per instance, on an app-compat base.
 */
public abstract class SplashActivityHiltBase extends BaseAppCompatActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile so another thread never sees a partly constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  SplashActivityHiltBase() {
    super();
    // Registered during construction, tying injection to context availability.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Rechecked with the lock held so only one manager gets created.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      // Flag set first; any later inject call becomes a no-op.
      injected = true;
      SplashActivityInjector generatedComponent = (SplashActivityInjector) b();
      SplashActivity splashActivity = (SplashActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(splashActivity);
    }
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.b() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public d1.b getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's.
    return dagger.hilt.android.internal.lifecycle.a.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return {@link dagger.hilt.android.internal.managers.a} This can be overridden to
   *     return a different implementation of the ComponentManager.
   */
  protected dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }
}
