/*
 * Binds the list_item_vehicle_photo_submit layout: a ConstraintLayout root with a delete image, a
 * TextInputLayout, a TextInputEditText and an image view. inflate creates the root detached and
 * hands it to bind. bind resolves the four children in order and builds an instance only when all
 * are present.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welviria.public_transport.R;

public final class VehiclePhotoSubmitItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final TextInputEditText descriptionEditText;
    @NonNull
    public final TextInputLayout descriptionInputLayout;
    @NonNull
    public final AppCompatImageView imageView;
    private VehiclePhotoSubmitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView deleteButton,
            @NonNull TextInputEditText descriptionEditText,
            @NonNull TextInputLayout descriptionInputLayout, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.descriptionEditText = descriptionEditText;
        this.descriptionInputLayout = descriptionInputLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehiclePhotoSubmitItemBinding bind(@NonNull View view) {
        int id;
        // id is updated before each lookup so the shared error path names the first missing child.
        // For example, a layout without description_edit_text fails on the second lookup, and
        // description_input_layout and image_view are not checked.
        missingId: {
            id = R.id.delete_button;
            AppCompatImageView deleteButton = ViewBindings.findChildViewById(view, id);
            if (deleteButton == null) {
                break missingId;
            }
            // description_edit_text and description_input_layout are found by separate IDs, so
            // both must exist somewhere below the root.
            id = R.id.description_edit_text;
            TextInputEditText descriptionEditText = ViewBindings.findChildViewById(view, id);
            if (descriptionEditText == null) {
                break missingId;
            }
            id = R.id.description_input_layout;
            TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(view, id);
            if (descriptionInputLayout == null) {
                break missingId;
            }
            // image_view is shared with FavoriteButtonBinding and StopInfoDialogBinding, and in
            // this layout it must be an AppCompatImageView.
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout; another root type throws
            // ClassCastException.
            return new VehiclePhotoSubmitItemBinding((ConstraintLayout) view, deleteButton,
                    descriptionEditText, descriptionInputLayout, imageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VehiclePhotoSubmitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.list_item_vehicle_photo_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
