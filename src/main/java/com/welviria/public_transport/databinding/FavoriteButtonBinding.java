/*
 * Holds typed references to the views of the view_favorite_button layout: a ConstraintLayout root
 * and one AppCompatImageView. inflate builds the layout and passes its root to bind, which looks
 * up the image view and wraps both in an instance. Callers that already hold the inflated root can
 * call bind directly.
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

import com.welviria.public_transport.R;

public final class FavoriteButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;
    private FavoriteButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteButtonBinding bind(@NonNull View view) {
        int id = R.id.image_view;
        // The lookup searches below the given view, so the ID must belong to a descendant of the
        // root. A view found under this ID that is not an AppCompatImageView fails at this
        // assignment with ClassCastException.
        AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FavoriteButtonBinding((ConstraintLayout) view, imageView);
    }

    @NonNull
    public static FavoriteButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_favorite_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
