/*
 * Binds the fragment_favorites layout to typed fields: a CoordinatorLayout root holding an add
 * button, an empty-state layout, a progress bar, a recycler view and an image view. inflate
 * creates the layout detached, adds it to the parent if asked, then hands the root to bind. bind
 * resolves each child by ID and builds an instance only once all five are found. The fields are
 * final and set once in the private constructor.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welviria.public_transport.R;

public final class FavoritesFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView tramLogoImageView;
    private FavoritesFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton addButton, @NonNull LinearLayout emptyLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull ImageView tramLogoImageView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tramLogoImageView = tramLogoImageView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoritesFragmentBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path, and id holds
        // the last ID tried, so the message names the first missing view. For example, if
        // add_button and empty_layout exist but progress_bar does not, the block exits with id =
        // R.id.progress_bar. That is the ID reported, even if recycler_view is also missing.
        missingId: {
            id = R.id.add_button;
            FloatingActionButton addButton = ViewBindings.findChildViewById(view, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tram_logo_image_view;
            ImageView tramLogoImageView = ViewBindings.findChildViewById(view, id);
            if (tramLogoImageView == null) {
                break missingId;
            }
            // The cast requires the bound view to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new FavoritesFragmentBinding((CoordinatorLayout) view, addButton, emptyLayout,
                    progressBar, recyclerView, tramLogoImageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters while inflate
        // still returns the layout's own root rather than the parent. addView then attaches it
        // when asked, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
