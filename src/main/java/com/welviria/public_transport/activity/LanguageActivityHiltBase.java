/*
 * Connects LanguageActivity to Hilt, on top of BaseActivity with the language screen's binding.
 * The constructor registers a context-available listener whose only job is to call inject().
 * inject() fetches the activity component through the lazily created component manager and injects
 * the concrete LanguageActivity's members. The same manager serves generatedComponent(), and the
 * view model factory is wrapped by Hilt's so Hilt view models can be built. Because injection
 * waits for the listener, injected members are still unset while the constructor runs.
 */
package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.welviria.public_transport.databinding.ActivityLanguageBinding;

public abstract class LanguageActivityHiltBase extends BaseActivity<ActivityLanguageBinding>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Set once, under componentLock, by getComponentManager(); volatile so the first unlocked null
   * check reads a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject() so members are injected once per instance.
   */
  private boolean injected = false;

  // Generic constructor for Hilt.
  LanguageActivityHiltBase() {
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
      // Works only if the component implements LanguageActivityInjector and this object is a
      // LanguageActivity.
      LanguageActivityInjector generatedComponent = (LanguageActivityInjector) generatedComponent();
      LanguageActivity languageActivity = (LanguageActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(languageActivity);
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
