/*
 * Adds Hilt injection on top of BaseRouteListFragment. The first attach wraps the host context,
 * builds a single component manager lazily, and passes the instance to
 * RouteListFragmentInjector.inject. That component then backs the wrapped context, the cloned
 * inflater and the default view model factory. Both onAttach overloads perform the same steps, and
 * the injected flag keeps injection to one run.
 */
package com.welviria.public_transport.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection casts the component to RouteListFragmentInjector and the unsafeCast(this) result to
 * RouteListFragment; other subclasses fail on attach.
 */
public abstract class HiltRouteListFragment<B extends ViewBinding> extends BaseRouteListFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Lazily created under componentManagerLock; volatile so the unsynchronized first check reads
     * a fully constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Determined along with the first wrapper; when true, getContext keeps returning the wrapper
     * while the base context is null.
     */
    private boolean contextFlag;
    private boolean injected = false;

    private void ensureContext() {
        // Later calls keep the original wrapper, even when the base context changes;
        // onAttach(Activity) checks a new activity against it.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: rechecking under the lock prevents two managers when threads
        // race on first use.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; invoked at most once per instance, with the lock held.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flag set before injection, so a repeated attach or an inject call that throws never
            // injects again.
            injected = true;
            ((RouteListFragmentInjector) generatedComponent()).inject((RouteListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: detached and the flag false returns null; detached, the flag true and a wrapper
        // already built returns that wrapper.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the onAttach(Activity) steps; if that overload already ran, the flag makes this
        // pass inject nothing.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper bound to this fragment's component rather than
        // the plain host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper previousContext = contextWrapper;
        // Throws when the fragment is reattached to an activity other than its stored wrapper's; a
        // first attach passes, since no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(previousContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(previousContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory as the delegate, so view models can also be obtained through the
        // fragment component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
