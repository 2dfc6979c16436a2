/*
 * Binds the news details layout: a toolbar, content and bottom containers, four text views, a
 * progress bar and a list. inflate builds activity_news_details and hands the tree to bind. bind
 * looks up all ten children by id in a fixed order and builds the instance only after every one
 * was found. Any absent id ends the chain with a NullPointerException that names it, so no field
 * of a returned instance is null. The root must be a CoordinatorLayout, because bind casts it to
 * one.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final LinearLayout bottomLayout;

    public final LinearLayout contentLayout;

    public final TextView dateTextView;

    public final TextView previewTextView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView stateTextView;

    public final TextView textTextView;

    public final TextView titleTextView;

    public final Toolbar toolbar;

    /**
     * Only bind calls this, and the argument order must match the assignments. textView3,
     * textView4 and textView5 go to the state, text and title views in that order.
     */
    private ActivityNewsDetailsBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
        LinearLayout linearLayout2, TextView textView, TextView textView2, ProgressBar progressBar2, RecyclerView recyclerView2,
        TextView textView3, TextView textView4, TextView textView5, Toolbar toolbar2) {
        this.rootView = coordinatorLayout;
        this.bottomLayout = linearLayout;
        this.contentLayout = linearLayout2;
        this.dateTextView = textView;
        this.previewTextView = textView2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.stateTextView = textView3;
        this.textTextView = textView4;
        this.titleTextView = textView5;
        this.toolbar = toolbar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order. The first null stops the chain, so ids after it are never
     * checked.
     */
    public static ActivityNewsDetailsBinding bind(View view) {
        // i keeps the id of the lookup in progress. If progress_bar is missing after four
        // successful lookups, the thrown message names progress_bar.
        int i = R.id.bottom_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.content_layout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.date_text_view;
                TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.preview_text_view;
                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar2 = ViewBindings.findChildViewById(view, i);
                        if (progressBar2 != null) {
                            i = R.id.recycler_view;
                            RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
                            if (recyclerView2 != null) {
                                i = R.id.state_text_view;
                                TextView textView3 = ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.text_text_view;
                                    TextView textView4 = ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.title_text_view;
                                        TextView textView5 = ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar2 = ViewBindings.findChildViewById(view, i);
                                            if (toolbar2 != null) {
                                                // Reached only when all ten lookups returned views.
                                                return new ActivityNewsDetailsBinding((CoordinatorLayout) view, linearLayout, linearLayout2, textView, textView2,
                                                    progressBar2, recyclerView2, textView3, textView4, textView5, toolbar2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * z decides attachment: true adds the view to viewGroup, false leaves it detached. The parent
     * goes to the inflater either way so it can set layout params.
     */
    public static ActivityNewsDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_news_details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ActivityNewsDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }
}
