package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects NewsPhotosActivity's members once per instance.
 */
public abstract class NewsPhotosActivityHiltBase extends BaseActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile keeps the double-checked initialization in getComponentManager correct.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  NewsPhotosActivityHiltBase() {
    super();
    // Wired in the constructor so injection follows context availability, before the activity's
    // own setup.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Second check under componentLock stops two threads from each creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Calls Hilt's injection.
  protected void inject() {
    if (!injected) {
      // Flag flips first, so later calls to inject return without doing anything.
      injected = true;
      NewsPhotosActivityInjector generatedComponent = (NewsPhotosActivityInjector) b();
      NewsPhotosActivity newsPhotosActivity =
          (NewsPhotosActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(newsPhotosActivity);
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
