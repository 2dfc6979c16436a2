/*
 * Binds a RelativeLayout-rooted layout holding a badge text view, an image view and a label text
 * view. inflate builds it from R.layout.include_tab_icon, and bind can also wrap a copy already
 * inflated elsewhere, as long as its root is a RelativeLayout. All three children are required;
 * bind stops at the first one missing and throws with its resource name.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class IncludeTabIconBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView badgeTextView;
    public final ImageView imageView;
    public final TextView labelTextView;

    private IncludeTabIconBinding(RelativeLayout rootView, TextView badgeTextView, ImageView imageView, TextView labelTextView) {
        this.rootView = rootView;
        this.badgeTextView = badgeTextView;
        this.imageView = imageView;
        this.labelTextView = labelTextView;
    }

    public static IncludeTabIconBinding bind(View view) {
        // Tracks the ID being looked up; if badge_text_view is found but image_view is not, id
        // holds R.id.image_view at the throw and label_text_view is never searched.
        int id = R.id.badge_text_view;
        TextView badgeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.badge_text_view);
        if (badgeTextView != null) {
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                id = R.id.label_text_view;
                TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.label_text_view);
                if (labelTextView != null) {
                    // The root is cast only after every child is found, so a non-RelativeLayout
                    // root fails here with ClassCastException.
                    return new IncludeTabIconBinding((RelativeLayout) view, badgeTextView, imageView, labelTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncludeTabIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IncludeTabIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the result the layout's own root, which bind
        // needs; the parent only contributes layout params.
        View root = layoutInflater.inflate(R.layout.include_tab_icon, viewGroup, false);
        // If attachToParent is true, viewGroup must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
