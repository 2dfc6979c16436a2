package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects RouteActivity's members once per instance.
 */
public abstract class RouteActivityHiltBase extends BaseActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile so the lock-free null check reads a safely published manager.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  RouteActivityHiltBase() {
    super();
    // Constructor registration makes injection run once the activity's context becomes available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Rechecked under the lock to keep one manager per activity.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      // Set first, so injection runs only on the first call.
      injected = true;
      RouteActivityInjector generatedComponent = (RouteActivityInjector) b();
      RouteActivity routeActivity = (RouteActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(routeActivity);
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
    // Runs at most once per instance, while componentLock is held.
    return new dagger.hilt.android.internal.managers.a(this);
  }
}
