/*
 * Maps the fragment_more layout onto typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. The root must be a LinearLayout, and all ten children
 * (nine LinearLayout rows and one TextView) must be present, because bind checks them in a fixed
 * order and stops at the first gap.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class FragmentMoreBinding implements ViewBinding {
    public final LinearLayout aboutButton;
    public final LinearLayout feedbackButton;
    public final TextView freshNewsTextView;
    public final LinearLayout newsButton;
    public final LinearLayout onboardingButton;
    public final LinearLayout photosButton;
    public final LinearLayout settingsButton;
    public final LinearLayout shareButton;
    public final LinearLayout teamButton;
    public final LinearLayout termsButton;
    /**
     * The inflated layout root, returned by getRoot and kept apart from the public child fields.
     */
    private final LinearLayout rootView;

    /**
     * Parameters arrive in the order bind passes them: the root first, then the children in
     * alphabetical order of their ids, which puts the TextView fourth.
     */
    private FragmentMoreBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10) {
        this.rootView = linearLayout;
        this.aboutButton = linearLayout2;
        this.feedbackButton = linearLayout3;
        this.freshNewsTextView = textView;
        this.newsButton = linearLayout4;
        this.onboardingButton = linearLayout5;
        this.photosButton = linearLayout6;
        this.settingsButton = linearLayout7;
        this.shareButton = linearLayout8;
        this.teamButton = linearLayout9;
        this.termsButton = linearLayout10;
    }

    /**
     * Each lookup runs only after the previous one found its view, so the first missing id ends
     * the search and no later id is checked.
     */
    public static FragmentMoreBinding bind(View view) {
        // i always holds the id being looked up and is reassigned just before each lookup, so the
        // exception below can name whichever one failed.
        int i = R.id.about_button;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.about_button);
        if (linearLayout != null) {
            i = R.id.feedback_button;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.feedback_button);
            if (linearLayout2 != null) {
                i = R.id.fresh_news_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fresh_news_text_view);
                if (textView != null) {
                    i = R.id.news_button;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.news_button);
                    if (linearLayout3 != null) {
                        i = R.id.onboarding_button;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.onboarding_button);
                        if (linearLayout4 != null) {
                            i = R.id.photos_button;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.photos_button);
                            if (linearLayout5 != null) {
                                i = R.id.settings_button;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settings_button);
                                if (linearLayout6 != null) {
                                    i = R.id.share_button;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_button);
                                    if (linearLayout7 != null) {
                                        i = R.id.team_button;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.team_button);
                                        if (linearLayout8 != null) {
                                            i = R.id.terms_button;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.terms_button);
                                            if (linearLayout9 != null) {
                                                // Every child was found. The root view itself is
                                                // cast to LinearLayout here, so binding a root of
                                                // any other type throws ClassCastException.
                                                return new FragmentMoreBinding((LinearLayout) view, linearLayout, linearLayout2, textView, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9);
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
        // Reached only when a lookup returned null. For example, if about_button and
        // feedback_button exist but fresh_news_text_view does not, i was last set to
        // R.id.fresh_news_text_view and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets viewGroup supply layout parameters, and the
        // explicit addView below becomes the only attach step. With attachToParent true, viewGroup
        // must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
