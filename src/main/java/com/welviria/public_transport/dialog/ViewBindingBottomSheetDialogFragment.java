/*
 * Base bottom sheet whose view comes from a binding built by a subclass, and whose sheet container
 * is made transparent each time the dialog shows. The binding exists only between onCreateView and
 * onDestroyView, so getBinding returns null outside that window.
 */
package com.welviria.public_transport.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welviria.public_transport.R;
import com.welviria.public_transport.activity.BaseAppCompatActivity;

public abstract class ViewBindingBottomSheetDialogFragment<B extends ViewBinding> extends BottomSheetDialogFragment {
    private B binding;

    /**
     * If the dialog has a view with the design_bottom_sheet id, its background is set transparent
     * so the layout's own background shows; if it has none, nothing changes.
     */
    private static final void makeSheetTransparent(Dialog dialog, DialogInterface dialogInterface) {
        View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            findViewById.setBackgroundResource(android.R.color.transparent);
        }
    }

    protected final B getBinding() {
        return this.binding;
    }

    /**
     * Forwards action to showErrorMessage; when the fragment is detached or the host is another
     * activity type, nothing happens.
     */
    protected final void notifyActivity(String action) {
        FragmentActivity activity = getActivity();
        BaseAppCompatActivity baseActivity = activity instanceof BaseAppCompatActivity ? (BaseAppCompatActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showErrorMessage(action);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        B createBinding = createBinding(layoutInflater, viewGroup, bundle);
        this.binding = createBinding;
        // A null binding from createBinding leaves the fragment with no view.
        if (createBinding != null) {
            return createBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone, so the binding no longer references the destroyed view
        // tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        // With no dialog there is nothing to style. Otherwise, styling waits until the dialog is
        // shown, and setOnShowListener replaces any show listener set earlier.
        if (dialog == null) {
            return;
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                ViewBindingBottomSheetDialogFragment.makeSheetTransparent(dialog, dialogInterface);
            }
        });
    }

    protected abstract B createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);
}
