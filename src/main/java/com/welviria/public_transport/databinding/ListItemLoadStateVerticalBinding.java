/*
 * Binds a LinearLayout row holding an error text view, a progress bar and a retry button, inflated
 * from R.layout.list_item_load_state_vertical. inflate takes the parent and an attach flag; the
 * parent, when given, supplies the row's layout params. bind looks up the three children in order
 * and throws naming the first absent one. The view IDs are the same as in the horizontal
 * load-state binding, but each binding inflates only its own layout.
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

public final class ListItemLoadStateVerticalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView loadStateErrorTextView;
    public final ProgressBar loadStateProgressBar;
    public final Button loadStateRetryButton;

    /**
     * Private, so instances come only from bind, which constructs one only after all three views
     * are found.
     */
    private ListItemLoadStateVerticalBinding(LinearLayout rootView, TextView loadStateErrorTextView, ProgressBar loadStateProgressBar, Button loadStateRetryButton) {
        this.rootView = rootView;
        this.loadStateErrorTextView = loadStateErrorTextView;
        this.loadStateProgressBar = loadStateProgressBar;
        this.loadStateRetryButton = loadStateRetryButton;
    }

    public static ListItemLoadStateVerticalBinding bind(View view) {
        // Moves to each next ID before its lookup; if the error text view is found but the
        // progress bar is not, id is R.id.load_state_progress_bar at the throw and the retry
        // button is never searched.
        int id = R.id.load_state_error_text_view;
        TextView loadStateErrorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.load_state_error_text_view);
        if (loadStateErrorTextView != null) {
            id = R.id.load_state_progress_bar;
            ProgressBar loadStateProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.load_state_progress_bar);
            if (loadStateProgressBar != null) {
                id = R.id.load_state_retry_button;
                Button loadStateRetryButton = (Button) ViewBindings.findChildViewById(view, R.id.load_state_retry_button);
                if (loadStateRetryButton != null) {
                    // The root is cast only at this point; a root that is not a LinearLayout
                    // throws ClassCastException after the lookups succeed.
                    return new ListItemLoadStateVerticalBinding((LinearLayout) view, loadStateErrorTextView, loadStateProgressBar, loadStateRetryButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemLoadStateVerticalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the row root instead of the parent; the
        // parent still sets layout params.
        View root = layoutInflater.inflate(R.layout.list_item_load_state_vertical, viewGroup, false);
        // A true attachToParent with a null viewGroup throws NullPointerException at addView.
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
