package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.d1;

/**
 * Injects NewsDetailsActivity's members once per instance.
 */
public abstract class NewsDetailsActivityHiltBase extends BaseActivity
    implements dagger.hilt.internal.b {
  /**
   * Volatile so the unsynchronized read never observes a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Generic constructor for Hilt.
  NewsDetailsActivityHiltBase() {
    super();
    // Set up in the constructor so injection runs when the activity's context becomes available.
    setupContextListener();
  }

  /**
   * @return The component managing the Hilt superclass
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so racing first calls create one manager, not two.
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
      // Flag set before injecting, so injection happens at most once per instance.
      injected = true;
      NewsDetailsActivityInjector generatedComponent = (NewsDetailsActivityInjector) b();
      NewsDetailsActivity newsDetailsActivity = (NewsDetailsActivity) dagger.hilt.internal.d.a(this);
      generatedComponent.inject(newsDetailsActivity);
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
