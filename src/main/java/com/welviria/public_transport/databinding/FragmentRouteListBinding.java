/*
 * Binds the route list layout: an empty-state container, a progress bar and a list under a
 * FrameLayout root. inflate builds fragment_route_list and passes it to bind. bind finds the three
 * children by id in order and throws a NullPointerException naming the first one missing.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class FragmentRouteListBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LinearLayout emptyLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    private FragmentRouteListBinding(FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar2,
        RecyclerView recyclerView2) {
        this.rootView = frameLayout;
        this.emptyLayout = linearLayout;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRouteListBinding bind(View view) {
        // i follows the lookup in progress, so the error reports the right id. A missing
        // recycler_view is reported only after empty_layout and progress_bar were found.
        int i = R.id.empty_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(view, i);
            if (progressBar2 != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
                if (recyclerView2 != null) {
                    // The root is cast to FrameLayout here. A root of another type throws
                    // ClassCastException.
                    return new FragmentRouteListBinding((FrameLayout) view, linearLayout, progressBar2, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * The parent only supplies layout params, unless z is true, when the view is also added to it.
     */
    public static FragmentRouteListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_route_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
