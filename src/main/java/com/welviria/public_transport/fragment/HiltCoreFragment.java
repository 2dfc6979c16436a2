package com.welviria.public_transport.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.b;
import dagger.hilt.internal.d;

/**
 * Package-private; extends the raw BaseViewBindingFragment, so getBinding yields plain
 * ViewBinding. Injection requires a MapFragment.
 */
abstract class HiltCoreFragment extends BaseViewBindingFragment implements b {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.f componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextFlag;
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f.c(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injectStopsFragment runs, so injection happens at most once per instance.
            injected = true;
            ((StopsFragmentInjector) b()).injectStopsFragment((MapFragment) d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null only while detached with contextFlag false; the wrapper, once built, is kept.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach goes first so super.getContext() is non-null when ensureContext reads it.
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f.d(inflater, this));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final dagger.hilt.android.internal.managers.f getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f createComponentManager() {
        return new dagger.hilt.android.internal.managers.f(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContext fills the field; null means this is the first attach.
        final ContextWrapper previousContext = contextWrapper;
        dagger.hilt.internal.c.c(previousContext == null || dagger.hilt.android.internal.managers.f.e(previousContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
