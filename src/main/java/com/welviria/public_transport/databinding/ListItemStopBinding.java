/*
 * Gives one stop row of list_item_stop typed fields: the stop icon and name, the top and bottom
 * divider views, and a nested RecyclerView inside otherRoutesLayout. inflate creates the row, and
 * bind finds each part by id under the ConstraintLayout root. bind refuses to build the binding if
 * any part is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

/**
 * Binding for one stop row: stop icon between the two divider lines, stop name and the transfer
 * routes block. bind throws on the first view not found.
 */
public final class ListItemStopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The dividers are typed as plain View, so a view of any class with the matching id passes the
     * lookup.
     */
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout otherRoutesLayout;
    /**
     * A list nested in each row. Its recycler_view id is looked up only under this row's root, so
     * it is not confused with another view of the same id elsewhere on screen.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView stopImageView;
    @NonNull
    public final TextView stopTextView;
    @NonNull
    public final View topDivider;

    /**
     * Private: instances come only from bind.
     */
    private ListItemStopBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
            @NonNull LinearLayout otherRoutesLayout, @NonNull RecyclerView recyclerView,
            @NonNull ImageView stopImageView, @NonNull TextView stopTextView,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.otherRoutesLayout = otherRoutesLayout;
        this.recyclerView = recyclerView;
        this.stopImageView = stopImageView;
        this.stopTextView = stopTextView;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStopBinding bind(@NonNull View view) {
        int id;
        // The lookups run bottom_divider, other_routes_layout, recycler_view, stop_image_view,
        // stop_text_view, then top_divider; id holds the current one, so the first absent view is
        // named in the exception.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.other_routes_layout;
            LinearLayout otherRoutesLayout = ViewBindings.findChildViewById(view, id);
            if (otherRoutesLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.stop_image_view;
            ImageView stopImageView = ViewBindings.findChildViewById(view, id);
            if (stopImageView == null) {
                break missingId;
            }
            id = R.id.stop_text_view;
            TextView stopTextView = ViewBindings.findChildViewById(view, id);
            if (stopTextView == null) {
                break missingId;
            }
            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(view, id);
            if (topDivider == null) {
                break missingId;
            }
            // Unchecked cast: a row root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new ListItemStopBinding((ConstraintLayout) view, bottomDivider,
                    otherRoutesLayout, recyclerView, stopImageView, stopTextView, topDivider);
        }
        // getResourceName turns the failing id into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemStopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params, so bind always receives
        // the row root.
        View root = inflater.inflate(R.layout.list_item_stop, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
