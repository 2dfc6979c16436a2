/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. bind needs only one
 * lookup, so it names recycler_view directly in its error instead of tracking an ID. The root is
 * exposed both by getRoot and as swipeRefreshLayout. inflate takes the parent and attach flag from
 * the caller.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class FragmentVehiclePhotoRoutesBinding implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One argument serves as both root and swipeRefreshLayout, so the two fields always refer to
     * the same view.
     */
    private FragmentVehiclePhotoRoutesBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentVehiclePhotoRoutesBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            // The root is cast only after the RecyclerView is found; a root that is not a
            // SwipeRefreshLayout throws ClassCastException.
            return new FragmentVehiclePhotoRoutesBinding((SwipeRefreshLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    public static FragmentVehiclePhotoRoutesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root and not the parent; a true
        // attachToParent with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.fragment_vehicle_photo_routes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
}
