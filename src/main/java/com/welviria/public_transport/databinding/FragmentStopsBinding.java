/*
 * Binds the stops layout: an empty-state container, a progress bar and a list under a FrameLayout
 * root. inflate builds fragment_stops and calls bind. bind finds the three children by id in order
 * and builds the instance only when all exist.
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

public final class FragmentStopsBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LinearLayout emptyLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    private FragmentStopsBinding(FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar2,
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

    public static FragmentStopsBinding bind(View view) {
        // i holds the id being sought, so the NullPointerException after a failed lookup names it.
        // With progress_bar missing, recycler_view is never looked up.
        int i = R.id.empty_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(view, i);
            if (progressBar2 != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
                if (recyclerView2 != null) {
                    // The root is cast to FrameLayout only after the three lookups succeed.
                    return new FragmentStopsBinding((FrameLayout) view, linearLayout, progressBar2, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * Attaches to viewGroup only when z is true. Otherwise the parent just supplies layout params
     * for the inflated root.
     */
    public static FragmentStopsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_stops, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
