/*
 * Binds the splash layout, whose root is a LinearLayout holding two image views and a progress
 * text view. inflate builds the tree from R.layout.activity_splash and passes the root to bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first one
 * that is absent. getRoot returns that LinearLayout.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoImageView;
    public final TextView progressTextView;
    public final ImageView tramLogoImageView;

    private ActivitySplashBinding(LinearLayout rootView, ImageView logoImageView, TextView progressTextView, ImageView tramLogoImageView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.progressTextView = progressTextView;
        this.tramLogoImageView = tramLogoImageView;
    }

    public static ActivitySplashBinding bind(View view) {
        // Advanced before each lookup. If logo_image_view and progress_text_view are found but
        // tram_logo_image_view is not, id ends as R.id.tram_logo_image_view and the message names
        // it.
        int id = R.id.logo_image_view;
        ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.logo_image_view);
        if (logoImageView != null) {
            id = R.id.progress_text_view;
            TextView progressTextView = (TextView) ViewBindings.findChildViewById(view, R.id.progress_text_view);
            if (progressTextView != null) {
                id = R.id.tram_logo_image_view;
                ImageView tramLogoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tram_logo_image_view);
                if (tramLogoImageView != null) {
                    // The root cast happens only after all three lookups succeed; a root that is
                    // not a LinearLayout throws ClassCastException here.
                    return new ActivitySplashBinding((LinearLayout) view, logoImageView, progressTextView, tramLogoImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root rather than the parent;
        // attaching, if requested, happens on the next lines.
        View root = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
