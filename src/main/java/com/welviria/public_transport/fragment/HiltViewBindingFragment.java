/*
 * Base fragment that adds Hilt dependency injection to a view-binding fragment. On attach it wraps
 * the host context, lazily creates a FragmentComponentManager, and injects itself once through the
 * generated component cast to FragmentComponentBuilderInjector. getContext, the layout inflater
 * and the default ViewModel factory are all routed through Hilt's wrappers, so views and view
 * models see this fragment's component. The component manager is created under double-checked
 * locking, and the injected flag limits injection to once per instance even though both onAttach
 * overloads request it.
 */
package com.welviria.public_transport.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltViewBindingFragment<B extends ViewBinding> extends BaseViewBindingFragment<B> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Holds Hilt's get-context-fix flag; when true, getContext keeps returning the cached wrapper
    * after detach instead of null.
    */
   private boolean componentManagerFlag;
   /**
    * volatile so the unlocked first read in getComponentManager sees a fully built manager
    * published by another thread.
    */
   private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public HiltViewBindingFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initComponentManager() {
      // Only the first attach builds the wrapper; later attaches reuse it, which
      // onAttach(Activity) checks still belongs to the same activity.
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentManagerFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   protected void injectFragment() {
      // The flag is set before the call, so a second attach, or a call reached from inside
      // injection, does not inject again.
      if (!this.injected) {
         this.injected = true;
         ((FragmentComponentBuilderInjector) generatedComponent()).injectPhotoRoutesFragment((PhotoRoutesFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Detached with the fix flag off yields null; otherwise the wrapper is (re)initialised and
      // returned.
      if (super.getContext() == null && !this.componentManagerFlag) {
         return null;
      } else {
         this.initComponentManager();
         return this.componentContext;
      }
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is used for view models, with the superclass factory passed in as
      // its delegate.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // Checked again under the lock because another thread may have created the manager
            // between the first check and acquiring the lock.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable factory for the manager; getComponentManager calls it at most once per instance.
    */
   protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The context wrapper is built first, then injection runs (once, per the injected flag).
      this.initComponentManager();
      this.injectFragment();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity = true;
      // Compares the activity behind the cached wrapper with the new one; reattaching to a
      // different activity makes checkState below throw.
      if (currentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a Hilt wrapper context, so views inflated for this fragment
      // carry the fragment's component.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
