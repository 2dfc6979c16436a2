/*
 * Connects SplashActivity to Hilt on top of BaseAppCompatActivity, leaving the binding type B to
 * the subclass. The constructor registers a context-available listener that calls inject().
 * inject() asks the lazily built component manager for the activity component and injects the
 * concrete SplashActivity's members. getComponentManager() backs both injection and
 * generatedComponent(), and the default view model factory is wrapped by Hilt's so Hilt view
 * models can be created. Injected members stay unset in the constructor and are filled in only
 * once the listener fires.
 */
package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

public abstract class SplashActivityHiltBase<B extends ViewBinding> extends BaseAppCompatActivity<B>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built at most once by getComponentManager(); volatile so the unlocked null check sees a fully
   * constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject() to one run per activity instance.
   */
  private boolean injected = false;

  // Generic constructor for Hilt.
  SplashActivityHiltBase() {
    super();
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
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

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      injected = true;
      // Both casts assume the component implements SplashActivityInjector and that this object is
      // a SplashActivity.
      SplashActivityInjector generatedComponent = (SplashActivityInjector) generatedComponent();
      SplashActivity splashActivity = (SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(splashActivity);
    }
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return {@link dagger.hilt.android.internal.managers.ActivityComponentManager} This can be
   *     overridden to
   *     return a different implementation of the ComponentManager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
