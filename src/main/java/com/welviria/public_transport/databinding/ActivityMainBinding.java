/*
 * Binds the main screen layout, whose root CoordinatorLayout holds a tab strip and a pager. bind
 * finds the two children by id, and inflate builds activity_main and passes it to bind.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welviria.public_transport.R;
import com.welviria.public_transport.view.NonSwipeableViewPager;

public final class ActivityMainBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. It needs no
     * lookup and can never be missing.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final TabLayout tabLayout;

    public final NonSwipeableViewPager viewPager;

    private ActivityMainBinding(CoordinatorLayout coordinatorLayout2, CoordinatorLayout coordinatorLayout3,
        TabLayout tabLayout2, NonSwipeableViewPager nonSwipeableViewPager) {
        this.rootView = coordinatorLayout2;
        this.coordinatorLayout = coordinatorLayout3;
        this.tabLayout = tabLayout2;
        this.viewPager = nonSwipeableViewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // even when both children exist.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        // i tracks the id being looked up, so the exception after a failed lookup names tab_layout
        // or view_pager, whichever was not found.
        int i = R.id.tab_layout;
        TabLayout tabLayout2 = ViewBindings.findChildViewById(view, i);
        if (tabLayout2 != null) {
            i = R.id.view_pager;
            NonSwipeableViewPager nonSwipeableViewPager = ViewBindings.findChildViewById(view, i);
            if (nonSwipeableViewPager != null) {
                return new ActivityMainBinding(coordinatorLayout, coordinatorLayout, tabLayout2, nonSwipeableViewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * Adds the new view to viewGroup only when z is true. Otherwise the parent only shapes the
     * layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No parent is given, so the root stays unattached.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }
}
