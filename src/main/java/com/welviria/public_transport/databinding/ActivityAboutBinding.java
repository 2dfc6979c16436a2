/*
 * Binds the about screen layout to typed fields, so callers reach its ten child views without
 * looking them up. inflate builds the view tree from activity_about, attaches it to a parent if
 * asked, and hands it to bind. bind finds each child by id in a fixed order and builds the
 * instance. A missing child stops binding with a NullPointerException that names that id, so a
 * layout edit that drops or renames an id fails at bind time and not later. Every field is final
 * and set once in the private constructor.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;
import com.welviria.public_transport.view.DrawableCenterButton;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * This is the view bind received, returned by getRoot. bind casts it to CoordinatorLayout, so
     * the layout's root must be one.
     */
    private final CoordinatorLayout rootView;

    public final TextView aboutTextView;

    public final CardView facebookButton;

    public final CardView instagramButton;

    public final DrawableCenterButton rateButton;

    public final DrawableCenterButton shareButton;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CardView telegramButton;

    public final Toolbar toolbar;

    public final ImageView transportImageView;

    public final TextView versionTextView;

    /**
     * Private, so instances come only from bind after every child has been found non-null. The
     * arguments are assigned in the order they are declared.
     */
    private ActivityAboutBinding(CoordinatorLayout coordinatorLayout, TextView textView, CardView cardView,
        CardView cardView2, DrawableCenterButton drawableCenterButton, DrawableCenterButton drawableCenterButton2,
        SwipeRefreshLayout swipeRefreshLayout2, CardView cardView3, Toolbar toolbar2, ImageView imageView,
        TextView textView2) {
        this.rootView = coordinatorLayout;
        this.aboutTextView = textView;
        this.facebookButton = cardView;
        this.instagramButton = cardView2;
        this.rateButton = drawableCenterButton;
        this.shareButton = drawableCenterButton2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        this.telegramButton = cardView3;
        this.toolbar = toolbar2;
        this.transportImageView = imageView;
        this.versionTextView = textView2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes a view that is already inflated and does not inflate one itself.
     */
    public static ActivityAboutBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the throw below
        // reports exactly that id. If facebook_button is missing, the message ends with its
        // resource name in the package:id/facebook_button form.
        int i = R.id.about_text_view;
        TextView textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.facebook_button;
            CardView cardView = ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = R.id.instagram_button;
                CardView cardView2 = ViewBindings.findChildViewById(view, i);
                if (cardView2 != null) {
                    i = R.id.rate_button;
                    DrawableCenterButton drawableCenterButton = ViewBindings.findChildViewById(view, i);
                    if (drawableCenterButton != null) {
                        i = R.id.share_button;
                        DrawableCenterButton drawableCenterButton2 = ViewBindings.findChildViewById(view, i);
                        if (drawableCenterButton2 != null) {
                            i = R.id.swipe_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout2 = ViewBindings.findChildViewById(view, i);
                            if (swipeRefreshLayout2 != null) {
                                i = R.id.telegram_button;
                                CardView cardView3 = ViewBindings.findChildViewById(view, i);
                                if (cardView3 != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar2 = ViewBindings.findChildViewById(view, i);
                                    if (toolbar2 != null) {
                                        i = R.id.transport_image_view;
                                        ImageView imageView = ViewBindings.findChildViewById(view, i);
                                        if (imageView != null) {
                                            i = R.id.version_text_view;
                                            TextView textView2 = ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // cast throws ClassCastException if the root is not
                                                // a CoordinatorLayout.
                                                return new ActivityAboutBinding((CoordinatorLayout) view, textView, cardView, cardView2, drawableCenterButton,
                                                    drawableCenterButton2, swipeRefreshLayout2, cardView3, toolbar2, imageView, textView2);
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
     * Passes the parent to the inflater so its layout params apply, but with attachment off. The
     * view is added to the parent only when z is true, and the bound root is returned either way.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is left unattached.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }
}
