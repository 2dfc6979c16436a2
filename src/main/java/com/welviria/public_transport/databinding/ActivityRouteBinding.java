/*
 * Binds a CoordinatorLayout-rooted layout with sixteen required child views: text views, image
 * views, a checked text view, a toolbar, and a TabLayout beside a ViewPager2. inflate builds the
 * tree from R.layout.activity_route and passes the root to bind. bind resolves each child in a
 * fixed order and returns a binding only when all are present; otherwise it throws. The root is
 * stored twice, as rootView and as the public layout field, so it can be reached either through
 * getRoot or directly.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welviria.public_transport.R;

public final class ActivityRouteBinding implements ViewBinding {
    /**
     * Same object as rootView. bind casts the inflated root once and passes it for both
     * constructor arguments, so a change made through either field affects the one view.
     */
    public final CoordinatorLayout layout;
    /**
     * The view passed to bind, returned by getRoot. An instance exists only when every child
     * lookup succeeded, because bind throws before constructing otherwise.
     */
    private final CoordinatorLayout rootView;
    public final ImageView divider;
    public final AppCompatImageView favoriteImageView;
    public final TextView firstStopTextView;
    public final TextView lastStopTextView;
    public final AppCompatTextView numberTextView;
    public final TextView priceLabelTextView;
    public final TextView priceTextView;
    public final AppCompatCheckedTextView selectedTextView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final AppCompatImageView typeImageView;
    public final ViewPager2 viewPager;
    public final TextView workEndLabelTextView;
    public final TextView workEndTextView;
    public final TextView workStartLabelTextView;
    public final TextView workStartTextView;

    /**
     * Private, so instances come only from bind. The parameter order differs from the field
     * declaration order, with layout in ninth place, and the call in bind must follow this order.
     */
    private ActivityRouteBinding(CoordinatorLayout rootView, ImageView divider, AppCompatImageView favoriteImageView, TextView firstStopTextView, TextView lastStopTextView, AppCompatTextView numberTextView, TextView priceLabelTextView, TextView priceTextView, CoordinatorLayout layout, AppCompatCheckedTextView selectedTextView, TabLayout tabLayout, Toolbar toolbar, AppCompatImageView typeImageView, ViewPager2 viewPager, TextView workEndLabelTextView, TextView workEndTextView, TextView workStartLabelTextView, TextView workStartTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.favoriteImageView = favoriteImageView;
        this.firstStopTextView = firstStopTextView;
        this.lastStopTextView = lastStopTextView;
        this.numberTextView = numberTextView;
        this.priceLabelTextView = priceLabelTextView;
        this.priceTextView = priceTextView;
        this.layout = layout;
        this.selectedTextView = selectedTextView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.typeImageView = typeImageView;
        this.viewPager = viewPager;
        this.workEndLabelTextView = workEndLabelTextView;
        this.workEndTextView = workEndTextView;
        this.workStartLabelTextView = workStartLabelTextView;
        this.workStartTextView = workStartTextView;
    }

    public static ActivityRouteBinding bind(View view) {
        // Seeded with the first ID looked up and advanced before each later lookup, so a null
        // result leaves id naming that view. For example, if divider through tab_layout are found
        // but toolbar is missing, id is R.id.toolbar when control reaches the throw, and no later
        // view is searched.
        int id = R.id.divider;
        ImageView divider = (ImageView) ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.favorite_image_view;
            AppCompatImageView favoriteImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.favorite_image_view);
            if (favoriteImageView != null) {
                id = R.id.first_stop_text_view;
                TextView firstStopTextView = (TextView) ViewBindings.findChildViewById(view, R.id.first_stop_text_view);
                if (firstStopTextView != null) {
                    id = R.id.last_stop_text_view;
                    TextView lastStopTextView = (TextView) ViewBindings.findChildViewById(view, R.id.last_stop_text_view);
                    if (lastStopTextView != null) {
                        id = R.id.number_text_view;
                        AppCompatTextView numberTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.number_text_view);
                        if (numberTextView != null) {
                            id = R.id.price_label_text_view;
                            TextView priceLabelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.price_label_text_view);
                            if (priceLabelTextView != null) {
                                id = R.id.price_text_view;
                                TextView priceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.price_text_view);
                                if (priceTextView != null) {
                                    // The root needs no lookup because it is the layout view
                                    // itself, cast here between the price and selected lookups. A
                                    // root of another type throws ClassCastException at this
                                    // point, before the remaining children are checked.
                                    CoordinatorLayout layout = (CoordinatorLayout) view;
                                    id = R.id.selected_text_view;
                                    AppCompatCheckedTextView selectedTextView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, R.id.selected_text_view);
                                    if (selectedTextView != null) {
                                        id = R.id.tab_layout;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                        if (tabLayout != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.type_image_view;
                                                AppCompatImageView typeImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.type_image_view);
                                                if (typeImageView != null) {
                                                    id = R.id.view_pager;
                                                    // Cast to ViewPager2, so the widget declared under
                                                    // this ID in the layout must be a ViewPager2; any
                                                    // other type throws ClassCastException here instead
                                                    // of the missing-view error.
                                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                                    if (viewPager != null) {
                                                        id = R.id.work_end_label_text_view;
                                                        TextView workEndLabelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.work_end_label_text_view);
                                                        if (workEndLabelTextView != null) {
                                                            id = R.id.work_end_text_view;
                                                            TextView workEndTextView = (TextView) ViewBindings.findChildViewById(view, R.id.work_end_text_view);
                                                            if (workEndTextView != null) {
                                                                id = R.id.work_start_label_text_view;
                                                                TextView workStartLabelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.work_start_label_text_view);
                                                                if (workStartLabelTextView != null) {
                                                                    id = R.id.work_start_text_view;
                                                                    TextView workStartTextView = (TextView) ViewBindings.findChildViewById(view, R.id.work_start_text_view);
                                                                    if (workStartTextView != null) {
                                                                        // Passes layout twice, first as the root and then as
                                                                        // the layout field, with the sixteen children in the
                                                                        // constructor's parameter order.
                                                                        return new ActivityRouteBinding(layout, divider, favoriteImageView, firstStopTextView, lastStopTextView, numberTextView, priceLabelTextView, priceTextView, layout, selectedTextView, tabLayout, toolbar, typeImageView, viewPager, workEndLabelTextView, workEndTextView, workStartLabelTextView, workStartTextView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch of the nested checks falls through to here. getResourceName turns
        // the ID into its full package:type/entry resource name, so the message ends in a name
        // such as the one for R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityRouteBinding inflate(LayoutInflater layoutInflater) {
        // Form with no parent: the root gets no parent layout params and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRouteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; with true it would
        // return the parent, and bind would search and cast the wrong view.
        View root = layoutInflater.inflate(R.layout.activity_route, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
