package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects OnBoardingActivity's members once per instance, on an app-compat base.
 */
public abstract class OnBoardingActivityHiltBase extends BaseAppCompatActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile so threads skipping the lock still see a complete manager.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  OnBoardingActivityHiltBase() {
    super();
    // Registered at construction so injection follows the context becoming available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Rechecked while locked; only the first caller creates the manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so repeated callbacks inject only once.
      injected = true;
      OnBoardingActivityInjector generatedComponent = (OnBoardingActivityInjector) b();
      OnBoardingActivity onBoardingActivity =
          (OnBoardingActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(onBoardingActivity);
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
