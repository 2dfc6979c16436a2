package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects LanguageActivity's members once per instance.
 */
public abstract class LanguageActivityHiltBase extends BaseActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile makes the first, unlocked read in getComponentManager reliable.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  LanguageActivityHiltBase() {
    super();
    // Hooked up during construction so injection follows the context becoming available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check under the lock keeps creation to a single manager.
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
      // The flag flips first, so calling inject again, from the listener or a subclass, does
      // nothing.
      injected = true;
      LanguageActivityInjector generatedComponent = (LanguageActivityInjector) b();
      LanguageActivity languageActivity = (LanguageActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(languageActivity);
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
