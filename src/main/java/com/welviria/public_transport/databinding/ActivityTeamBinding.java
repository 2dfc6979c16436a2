/*
 * Ties the activity_team layout to typed fields. bind looks up each required child by id once, and
 * inflate creates the layout and hands its root to bind. Callers then read the public fields
 * instead of searching the view tree again, and getRoot returns the CoordinatorLayout root.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

/**
 * Binding for activity_team: the member grid and the thanks text inside contentLayout, and the
 * progress bar shown while loading. bind throws on the first view not found.
 */
public final class ActivityTeamBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView thanksTextView;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private ActivityTeamBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView thanksTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.thanksTextView = thanksTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View view) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that was
        // not found; the lookups run in this order and only the first absent view is reported.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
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
            id = R.id.thanks_text_view;
            TextView thanksTextView = ViewBindings.findChildViewById(view, id);
            if (thanksTextView == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a CoordinatorLayout
            // fails here with ClassCastException rather than with the NullPointerException below.
            return new ActivityTeamBinding((CoordinatorLayout) view, contentLayout, progressBar,
                    recyclerView, thanksTextView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_* attributes are resolved against it;
        // attaching is done separately below, so bind receives the root and not the parent.
        View root = inflater.inflate(R.layout.activity_team, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_* attributes.
        return inflate(inflater, null, false);
    }
}
