/*
 * Connects MainActivity to Hilt, on top of BaseAppCompatActivity with the main screen's binding.
 * The constructor registers a context-available listener that calls inject(). inject() takes the
 * activity component from the lazily built component manager and injects the concrete
 * MainActivity's members. getComponentManager() serves both injection and generatedComponent(),
 * and the default view model factory is wrapped by Hilt's so Hilt view models can be created.
 * Injected members stay unset in the constructor and are filled in only after the listener fires.
 */
package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.welviria.public_transport.databinding.ActivityMainBinding;

public abstract class MainActivityHiltBase extends BaseAppCompatActivity<ActivityMainBinding>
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
  MainActivityHiltBase() {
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
      // Both casts assume the component implements MainActivityInjector and that this object is a
      // MainActivity.
      MainActivityInjector generatedComponent = (MainActivityInjector) generatedComponent();
      MainActivity mainActivity = (MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(mainActivity);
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
