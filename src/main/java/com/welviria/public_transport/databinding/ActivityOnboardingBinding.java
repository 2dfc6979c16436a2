/*
 * Wraps the onboarding layout's root ConstraintLayout with its indicator and parallax container,
 * so callers reach both through typed fields instead of repeated lookups. Either inflate method
 * builds the view tree from R.layout.activity_onboarding and hands its root to bind. bind looks up
 * both child views and throws if one is absent. Code that already holds an inflated tree can call
 * bind directly, and getRoot returns the same root given to the constructor.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;
import com.welviria.public_transport.view.paralax.ParallaxContainer;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CircleIndicator indicator;
    public final ParallaxContainer parallaxContainer;

    private ActivityOnboardingBinding(ConstraintLayout rootView, CircleIndicator indicator, ParallaxContainer parallaxContainer) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.parallaxContainer = parallaxContainer;
    }

    public static ActivityOnboardingBinding bind(View view) {
        // Holds the ID being searched, so the exception after the chain names the first view not
        // found; it moves on to parallax_container only after indicator has been found.
        int id = R.id.indicator;
        CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (indicator != null) {
            id = R.id.parallax_container;
            ParallaxContainer parallaxContainer = (ParallaxContainer) ViewBindings.findChildViewById(view, R.id.parallax_container);
            if (parallaxContainer != null) {
                return new ActivityOnboardingBinding((ConstraintLayout) view, indicator, parallaxContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
