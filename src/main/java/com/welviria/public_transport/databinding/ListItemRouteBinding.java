/*
 * Maps one row of list_item_route to typed views: the ConstraintLayout root, two images, the
 * number, first-stop and last-stop texts, and a CheckedTextView. inflate creates the row against
 * the given parent, and bind checks that each child exists before it builds the object. A list
 * adapter can then set the row's data on the fields directly.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

/**
 * Binding for one route row. layout and rootView always refer to the same root; bind throws on
 * the first child not found.
 */
public final class ListItemRouteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView favoriteImageView;
    @NonNull
    public final TextView firstStopTextView;
    @NonNull
    public final TextView lastStopTextView;
    /**
     * Public alias of the root: bind sets it from the same view as rootView rather than finding it
     * by lookup.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView numberTextView;
    @NonNull
    public final CheckedTextView selectedTextView;
    @NonNull
    public final ImageView typeImageView;

    /**
     * Private: instances come only from bind, after all six children are found.
     */
    private ListItemRouteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView favoriteImageView, @NonNull TextView firstStopTextView,
            @NonNull TextView lastStopTextView, @NonNull ConstraintLayout layout,
            @NonNull TextView numberTextView, @NonNull CheckedTextView selectedTextView,
            @NonNull ImageView typeImageView) {
        this.rootView = rootView;
        this.favoriteImageView = favoriteImageView;
        this.firstStopTextView = firstStopTextView;
        this.lastStopTextView = lastStopTextView;
        this.layout = layout;
        this.numberTextView = numberTextView;
        this.selectedTextView = selectedTextView;
        this.typeImageView = typeImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRouteBinding bind(@NonNull View view) {
        int id;
        // Six child lookups run, and id is updated before each one, so a break reports the first
        // id not found. For example, if both number_text_view and type_image_view are absent, only
        // number_text_view is named.
        missingId: {
            id = R.id.favorite_image_view;
            ImageView favoriteImageView = ViewBindings.findChildViewById(view, id);
            if (favoriteImageView == null) {
                break missingId;
            }
            id = R.id.first_stop_text_view;
            TextView firstStopTextView = ViewBindings.findChildViewById(view, id);
            if (firstStopTextView == null) {
                break missingId;
            }
            id = R.id.last_stop_text_view;
            TextView lastStopTextView = ViewBindings.findChildViewById(view, id);
            if (lastStopTextView == null) {
                break missingId;
            }
            id = R.id.number_text_view;
            TextView numberTextView = ViewBindings.findChildViewById(view, id);
            if (numberTextView == null) {
                break missingId;
            }
            id = R.id.selected_text_view;
            CheckedTextView selectedTextView = ViewBindings.findChildViewById(view, id);
            if (selectedTextView == null) {
                break missingId;
            }
            id = R.id.type_image_view;
            ImageView typeImageView = ViewBindings.findChildViewById(view, id);
            if (typeImageView == null) {
                break missingId;
            }
            // The view is passed twice, once as rootView and once as layout; both unchecked casts
            // throw ClassCastException if the row root is not a ConstraintLayout.
            return new ListItemRouteBinding((ConstraintLayout) view, favoriteImageView,
                    firstStopTextView, lastStopTextView, (ConstraintLayout) view, numberTextView,
                    selectedTextView, typeImageView);
        }
        // Reached only through a break; the message names the resource of the failing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the row its layout params. Attaching follows the
        // caller's flag; a RecyclerView adapter passes false because the list adds rows itself.
        View root = inflater.inflate(R.layout.list_item_route, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
