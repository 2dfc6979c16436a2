/*
 * Wraps an inflated team tile layout so callers reach its avatar, name and description views
 * through typed fields instead of repeated lookups. inflate creates the layout without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind looks up the three children by
 * id under that root and builds the binding through the private constructor, so every instance
 * holds non-null views. getRoot returns the LinearLayout that bind was given.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

/**
 * Binding for one team member tile: avatar, name and label. bind throws on the first view not
 * found.
 */
public final class ListItemTeamBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which is the single accessor ViewBinding
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImageView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView nameTextView;

    private ListItemTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
            @NonNull TextView descriptionTextView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTeamBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // holding the failing id; if only the name view is absent, id is R.id.name_text_view when
        // the break lands.
        missingId: {
            id = R.id.avatar_image_view;
            ImageView avatarImageView = ViewBindings.findChildViewById(view, id);
            if (avatarImageView == null) {
                break missingId;
            }
            id = R.id.description_text_view;
            TextView descriptionTextView = ViewBindings.findChildViewById(view, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.name_text_view;
            TextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView == null) {
                break missingId;
            }
            // The cast expects the view given to bind to be the layout's LinearLayout root; any
            // other root type throws ClassCastException here.
            return new ListItemTeamBinding((LinearLayout) view, avatarImageView,
                    descriptionTextView, nameTextView);
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still lets parent supply layout params, and adding afterwards keeps
        // the returned root equal to the inflated view; attachToParent true therefore needs a
        // parent.
        View root = inflater.inflate(R.layout.list_item_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
