/*
 * Connects NewsPhotosActivity to Hilt, on top of BaseActivity with the photo view binding. The
 * constructor registers a context-available listener that calls inject(). inject() asks the lazily
 * built component manager for the activity component and injects the concrete NewsPhotosActivity's
 * members. getComponentManager() backs both injection and generatedComponent(), and the default
 * view model factory is wrapped by Hilt's so Hilt view models can be created. Injected members are
 * still unset in the constructor and are filled in only once the listener has fired.
 */
package com.welviria.public_transport.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.welviria.public_transport.databinding.ActivityPhotoViewBinding;

public abstract class NewsPhotosActivityHiltBase extends BaseActivity<ActivityPhotoViewBinding>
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
  NewsPhotosActivityHiltBase() {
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
      // Both casts assume the component implements NewsPhotosActivityInjector and that this object
      // is a NewsPhotosActivity.
      NewsPhotosActivityInjector generatedComponent = (NewsPhotosActivityInjector) generatedComponent();
      NewsPhotosActivity newsPhotosActivity =
          (NewsPhotosActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(newsPhotosActivity);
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
