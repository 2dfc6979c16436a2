/*
 * Maps the view_weather layout, a ConstraintLayout holding one image view and one text view, onto
 * typed fields. inflate builds the tree and passes it to bind, which resolves both children or
 * throws.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ViewWeatherBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    private final ConstraintLayout rootView;
    public final AppCompatTextView textView;

    private ViewWeatherBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    public static ViewWeatherBinding bind(View view) {
        // i tracks the id being resolved, so a missing image_view or text_view is named in the
        // exception thrown below.
        int i = R.id.image_view;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_view);
        if (appCompatImageView != null) {
            i = R.id.text_view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_view);
            if (appCompatTextView != null) {
                // The root itself must be a ConstraintLayout, or this cast throws.
                return new ViewWeatherBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewWeatherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so addView below is the only attach step; attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_weather, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
