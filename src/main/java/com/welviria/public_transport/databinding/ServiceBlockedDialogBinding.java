/*
 * Binds the dialog_service_blocked layout, rooted at a NestedScrollView, to a close text view and
 * a share image. inflate creates the root detached and passes it to bind. bind returns an instance
 * only when both children are found, and otherwise throws NullPointerException naming the missing
 * ID.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ServiceBlockedDialogBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final AppCompatImageView shareButton;
    private ServiceBlockedDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView closeButton, @NonNull AppCompatImageView shareButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceBlockedDialogBinding bind(@NonNull View view) {
        int id;
        // A layout missing both views reports close_button, because the block exits on the first
        // null while id still holds that ID.
        missingId: {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }
            // A root that is not a NestedScrollView throws ClassCastException at this cast.
            return new ServiceBlockedDialogBinding((NestedScrollView) view, closeButton,
                    shareButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ServiceBlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_service_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
