/*
 * Binds the news list layout, exposing its list, pull-to-refresh container and toolbar as typed
 * fields. inflate builds activity_news and calls bind. bind looks up the three children in order
 * and builds the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ActivityNewsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    private ActivityNewsBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView2,
        SwipeRefreshLayout swipeRefreshLayout2, Toolbar toolbar2) {
        this.rootView = coordinatorLayout;
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        this.toolbar = toolbar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNewsBinding bind(View view) {
        // i is reassigned before each lookup, so if swipe_refresh_layout is absent the message
        // names it and not recycler_view.
        int i = R.id.recycler_view;
        RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            i = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout2 = ViewBindings.findChildViewById(view, i);
            if (swipeRefreshLayout2 != null) {
                i = R.id.toolbar;
                Toolbar toolbar2 = ViewBindings.findChildViewById(view, i);
                if (toolbar2 != null) {
                    // The root is cast to CoordinatorLayout only here, after the lookups. A wrong
                    // root type therefore shows up only once every child was found.
                    return new ActivityNewsBinding((CoordinatorLayout) view, recyclerView2, swipeRefreshLayout2, toolbar2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * Passing the parent lets it supply layout params. The view joins the parent only when z is
     * true.
     */
    public static ActivityNewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_news, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No parent, so nothing is attached and no container layout params apply.
     */
    public static ActivityNewsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }
}
