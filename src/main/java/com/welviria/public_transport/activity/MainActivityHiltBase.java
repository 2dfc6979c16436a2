package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects MainActivity's members once per instance, on an app-compat base.
 */
public abstract class MainActivityHiltBase extends BaseAppCompatActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile so a manager published by another thread is seen fully built.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  MainActivityHiltBase() {
    super();
    // Registered in the constructor; injection then fires when the context becomes available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked while holding componentLock so concurrent callers share one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      // Marked before injecting so repeated calls never inject the activity twice.
      injected = true;
      MainActivityInjector generatedComponent = (MainActivityInjector) b();
      MainActivity mainActivity = (MainActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(mainActivity);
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
