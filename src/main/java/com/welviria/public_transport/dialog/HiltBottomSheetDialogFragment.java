/*
 * Adds Hilt field injection to ViewBindingBottomSheetDialogFragment. On attach, the fragment wraps
 * its host context once, then casts its lazily created component to BottomSheetInjector and
 * injects itself as a FeedbackDialog, at most once per instance. Hilt also wraps getContext, the
 * layout inflater and the default ViewModel factory.
 */
package com.welviria.public_transport.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetDialogFragment<B extends ViewBinding> extends ViewBindingBottomSheetDialogFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private boolean hiltFlagEnabled;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    /**
     * The wrapper is built only while none exists, so later calls keep the first wrapper and the
     * flag read alongside it.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltFlagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * re-check inside the lock stops two threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // A null base context means the fragment is not attached. With the flag false it returns
        // null; otherwise it returns the wrapper, building one if needed.
        if (super.getContext() == null && !this.hiltFlagEnabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so the second onAttach overload in the same attach
        // returns at once. The cast expects the concrete fragment to be a FeedbackDialog.
        this.injected = true;
        ((BottomSheetInjector) generatedComponent()).inject((FeedbackDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper tied to this fragment, so views inflated for its
        // layout get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to this same activity; attaching to a different one
        // makes checkState throw IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
