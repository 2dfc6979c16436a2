/*
 * Base dialog fragment whose view comes from a binding a subclass builds, held only between
 * onCreateView and onDestroyView, with one optional callback run on dismissal.
 */
package com.welviria.public_transport.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class ViewBindingDialogFragment<B extends ViewBinding> extends AppCompatDialogFragment {
    private B binding;
    /**
     * A single callback: setDismissListener replaces any earlier one, and onDismiss invokes it
     * with the dismissed DialogInterface.
     */
    private Function1 dismissListener;

    protected final B getBinding() {
        return this.binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        B createBinding = createBinding(layoutInflater, viewGroup, bundle);
        this.binding = createBinding;
        if (createBinding != null) {
            return createBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handles dismissal first, then the listener runs; with no listener set,
        // nothing more happens.
        super.onDismiss(dialog);
        Function1 listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after the view is destroyed, so getBinding returns null until onCreateView runs
        // again.
        this.binding = null;
    }

    public final void setDismissListener(Function1 listener) {
        this.dismissListener = listener;
    }

    protected abstract B createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);
}
