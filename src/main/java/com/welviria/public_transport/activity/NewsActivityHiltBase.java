package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects NewsActivity's members once per instance.
 */
public abstract class NewsActivityHiltBase extends BaseActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile backs the lock-free fast path in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  NewsActivityHiltBase() {
    super();
    // Registering here ties injection to the moment the context becomes available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The null check is repeated under the lock, so only one manager is ever created.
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
      // Set first so a second context callback leaves existing injections untouched.
      injected = true;
      NewsActivityInjector generatedComponent = (NewsActivityInjector) b();
      NewsActivity newsActivity = (NewsActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(newsActivity);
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
