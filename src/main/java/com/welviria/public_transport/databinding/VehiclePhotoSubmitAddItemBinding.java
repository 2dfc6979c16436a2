/*
 * Binds the list_item_vehicle_photo_submit_add layout, a ConstraintLayout root with two
 * AppCompatTextView children. bind looks both up by ID and returns an instance only when both
 * exist. inflate builds the root without attaching it and returns bind's result, so the binding
 * wraps the item's own root.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class VehiclePhotoSubmitAddItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView addTextView;
    @NonNull
    public final AppCompatTextView requiredTextView;
    private VehiclePhotoSubmitAddItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addTextView, @NonNull AppCompatTextView requiredTextView) {
        this.rootView = rootView;
        this.addTextView = addTextView;
        this.requiredTextView = requiredTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehiclePhotoSubmitAddItemBinding bind(@NonNull View view) {
        int id;
        // If add_text_view is missing, the scan stops at once and required_text_view is never
        // checked. id carries the failing ID to the exception message.
        missingId: {
            id = R.id.add_text_view;
            AppCompatTextView addTextView = ViewBindings.findChildViewById(view, id);
            if (addTextView == null) {
                break missingId;
            }
            id = R.id.required_text_view;
            AppCompatTextView requiredTextView = ViewBindings.findChildViewById(view, id);
            if (requiredTextView == null) {
                break missingId;
            }
            return new VehiclePhotoSubmitAddItemBinding((ConstraintLayout) view, addTextView,
                    requiredTextView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VehiclePhotoSubmitAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent while
        // inflate still returns the item root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_item_vehicle_photo_submit_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
