/*
 * Connects activity_vehicle_photo_list to code. bind finds the RecyclerView and the
 * SwipeRefreshLayout under the CoordinatorLayout root and keeps them in final fields. inflate
 * creates the layout first and then calls bind, and getRoot returns the root.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

/**
 * Binding for activity_vehicle_photo_list: the photo list inside a swipe-to-refresh container.
 * bind throws on the first view not found.
 */
public final class ActivityVehiclePhotoListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityVehiclePhotoListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehiclePhotoListBinding bind(@NonNull View view) {
        int id;
        // The lookups go recycler_view first, then swipe_refresh_layout; id always holds the id of
        // the current step, which is what the message below reports after a break.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // findChildViewById searches all descendants of the root, so the list is found even
            // when it sits inside the refresh container.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The root itself is cast, not looked up; a root of another type ends in
            // ClassCastException.
            return new ActivityVehiclePhotoListBinding((CoordinatorLayout) view, recyclerView,
                    swipeRefreshLayout);
        }
        // Reached only through a break; the message carries the resource name of the first view
        // not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVehiclePhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and is added below only if asked, so bind always gets the
        // layout root.
        View root = inflater.inflate(R.layout.activity_vehicle_photo_list, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehiclePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_* attributes.
        return inflate(inflater, null, false);
    }
}
