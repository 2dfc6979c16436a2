/*
 * Binds the search screen layout: a text field with a clear button, a plain focus view, an on-map
 * label, a list, a selected-routes container, and a tab strip with its pager. inflate builds
 * fragment_search and hands it to bind. bind looks up the eight children by id in a fixed order
 * and builds the instance only when all were found. The first missing id ends binding with a
 * NullPointerException naming it, and the root must be a CoordinatorLayout.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welviria.public_transport.R;

public final class FragmentSearchBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final ImageView clearButton;

    /**
     * Typed as a plain View, so any widget placed under focus_view satisfies the lookup.
     */
    public final View focusView;

    public final TextView onMapTextView;

    public final RecyclerView recyclerView;

    public final EditText searchEditText;

    public final RelativeLayout selectedRoutesLayout;

    public final TabLayout tabLayout;

    /**
     * A standard ViewPager, unlike the NonSwipeableViewPager used in the main screen binding.
     */
    public final ViewPager viewPager;

    private FragmentSearchBinding(CoordinatorLayout coordinatorLayout, ImageView imageView, View view, TextView textView,
        RecyclerView recyclerView2, EditText editText, RelativeLayout relativeLayout, TabLayout tabLayout2,
        ViewPager viewPager2) {
        this.rootView = coordinatorLayout;
        this.clearButton = imageView;
        this.focusView = view;
        this.onMapTextView = textView;
        this.recyclerView = recyclerView2;
        this.searchEditText = editText;
        this.selectedRoutesLayout = relativeLayout;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * i is reassigned before each lookup. If selected_routes_layout is absent, the message names
     * it after the first five lookups succeeded.
     */
    public static FragmentSearchBinding bind(View view) {
        int i = R.id.clear_button;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.focus_view;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                i = R.id.on_map_text_view;
                TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
                    if (recyclerView2 != null) {
                        i = R.id.search_edit_text;
                        EditText editText = ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = R.id.selected_routes_layout;
                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                            if (relativeLayout != null) {
                                i = R.id.tab_layout;
                                TabLayout tabLayout2 = ViewBindings.findChildViewById(view, i);
                                if (tabLayout2 != null) {
                                    i = R.id.view_pager;
                                    ViewPager viewPager2 = ViewBindings.findChildViewById(view, i);
                                    if (viewPager2 != null) {
                                        // Reached only with all eight views non-null. The root
                                        // cast to CoordinatorLayout happens here.
                                        return new FragmentSearchBinding((CoordinatorLayout) view, imageView, findViewById, textView, recyclerView2,
                                            editText, relativeLayout, tabLayout2, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * The view is added to viewGroup only when z is true. Otherwise the parent only shapes its
     * layout params.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
