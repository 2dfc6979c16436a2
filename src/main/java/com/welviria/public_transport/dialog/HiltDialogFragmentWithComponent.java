package com.welviria.public_transport.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.d;

/**
 * Injection casts the instance to PermissionDialog and the component to PermissionDialogInjector,
 * so only PermissionDialog instances can be injected through this base.
 */
public abstract class HiltDialogFragmentWithComponent<B extends ViewBinding> extends ViewBindingDialogFragment<B> implements dagger.hilt.internal.b {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.f componentManager;
    private boolean hiltFlagEnabled;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    /**
     * Sets the wrapper and the flag once, on first use; later calls leave both unchanged.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f.c(super.getContext(), this);
            this.hiltFlagEnabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field, so at most one manager exists per fragment.
     */
    public final dagger.hilt.android.internal.managers.f componentManager() {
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
    public final Object b() {
        return componentManager().b();
    }

    protected dagger.hilt.android.internal.managers.f createComponentManager() {
        return new dagger.hilt.android.internal.managers.f(this);
    }

    @Override
    public Context getContext() {
        // Returns null before attach, while the flag still holds its default false.
        if (super.getContext() == null && !this.hiltFlagEnabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is passed in and wrapped, not discarded.
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag keeps injection to one call even though both onAttach overloads reach this.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PermissionDialogInjector) b()).inject((PermissionDialog) d.a(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.f.d(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity than the wrapper's fails the check with the message
        // given.
        ContextWrapper contextWrapper = this.contextWrapper;
        dagger.hilt.internal.c.c(contextWrapper == null || dagger.hilt.android.internal.managers.f.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
