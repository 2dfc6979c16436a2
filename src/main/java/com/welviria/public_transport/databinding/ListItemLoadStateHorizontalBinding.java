/*
 * Binds a LinearLayout row holding an error text view, a progress bar and a retry button, inflated
 * from R.layout.list_item_load_state_horizontal. inflate takes the parent and an attach flag; the
 * parent, when given, supplies the row's layout params. bind looks up the three children in order
 * and throws naming the first absent one. The view IDs are the same as in the vertical load-state
 * binding, but each binding inflates only its own layout.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ListItemLoadStateHorizontalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView loadStateErrorTextView;
    public final ProgressBar loadStateProgressBar;
    public final Button loadStateRetryButton;

    /**
     * Private, so the only way to obtain an instance is through bind, which calls this only when
     * all three views were found.
     */
    private ListItemLoadStateHorizontalBinding(LinearLayout rootView, TextView loadStateErrorTextView, ProgressBar loadStateProgressBar, Button loadStateRetryButton) {
        this.rootView = rootView;
        this.loadStateErrorTextView = loadStateErrorTextView;
        this.loadStateProgressBar = loadStateProgressBar;
        this.loadStateRetryButton = loadStateRetryButton;
    }

    public static ListItemLoadStateHorizontalBinding bind(View view) {
        // Advanced before each lookup, so the error names the view that was missing; for example,
        // a layout lacking load_state_retry_button leaves id at R.id.load_state_retry_button.
        int id = R.id.load_state_error_text_view;
        TextView loadStateErrorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.load_state_error_text_view);
        if (loadStateErrorTextView != null) {
            id = R.id.load_state_progress_bar;
            ProgressBar loadStateProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.load_state_progress_bar);
            if (loadStateProgressBar != null) {
                id = R.id.load_state_retry_button;
                Button loadStateRetryButton = (Button) ViewBindings.findChildViewById(view, R.id.load_state_retry_button);
                if (loadStateRetryButton != null) {
                    // The root cast comes after the three lookups; a root that is not a
                    // LinearLayout throws ClassCastException here.
                    return new ListItemLoadStateHorizontalBinding((LinearLayout) view, loadStateErrorTextView, loadStateProgressBar, loadStateRetryButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemLoadStateHorizontalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root that bind requires, rather
        // than the parent.
        View root = layoutInflater.inflate(R.layout.list_item_load_state_horizontal, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView throws
        // NullPointerException.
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
