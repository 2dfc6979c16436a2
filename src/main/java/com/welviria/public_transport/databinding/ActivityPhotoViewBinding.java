/*
 * Gives typed access to the toolbar and ViewPager of the photo-view layout, whose root is a
 * CoordinatorLayout. inflate creates the tree from R.layout.activity_photo_view and passes its
 * root to bind, which resolves both children in order and throws if either is absent. bind can
 * also wrap a tree inflated elsewhere, but its root must be a CoordinatorLayout, or the cast
 * throws ClassCastException.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welviria.public_transport.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    private ActivityPhotoViewBinding(CoordinatorLayout rootView, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static ActivityPhotoViewBinding bind(View view) {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                return new ActivityPhotoViewBinding((CoordinatorLayout) view, toolbar, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent, which is what bind needs. The parent still supplies layout params, and
        // attaching is done by hand afterwards.
        View root = layoutInflater.inflate(R.layout.activity_photo_view, viewGroup, false);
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
