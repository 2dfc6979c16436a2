/*
 * Binds a news list item: a LinearLayout root with a nested bottom LinearLayout, an image view and
 * three text views. inflate builds the tree from R.layout.list_item_news with the given parent and
 * passes its root to bind. bind resolves the five children in order and throws naming the first
 * absent one. The root is held both as rootView and as the public layout field, so an item's outer
 * view is reachable either way.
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

public final class ListItemNewsBinding implements ViewBinding {
    public final LinearLayout bottomLayout;
    public final TextView dateTextView;
    public final ImageView imageView;
    /**
     * Same object as rootView, since bind passes the one cast root for both constructor arguments.
     */
    public final LinearLayout layout;
    private final LinearLayout rootView;
    public final TextView stateTextView;
    public final TextView titleTextView;

    private ListItemNewsBinding(LinearLayout rootView, LinearLayout bottomLayout, TextView dateTextView, ImageView imageView, LinearLayout layout, TextView stateTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.dateTextView = dateTextView;
        this.imageView = imageView;
        this.layout = layout;
        this.stateTextView = stateTextView;
        this.titleTextView = titleTextView;
    }

    public static ListItemNewsBinding bind(View view) {
        // Tracks the ID being sought; if bottom_layout, date_text_view and image_view are found
        // but state_text_view is not, id holds R.id.state_text_view when the exception is built.
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            id = R.id.date_text_view;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.date_text_view);
            if (dateTextView != null) {
                id = R.id.image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
                if (imageView != null) {
                    // The root needs no lookup; it is cast here, after the image view is found and
                    // before the state and title lookups. A root that is not a LinearLayout throws
                    // ClassCastException at this point.
                    LinearLayout layout = (LinearLayout) view;
                    id = R.id.state_text_view;
                    TextView stateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.state_text_view);
                    if (stateTextView != null) {
                        id = R.id.title_text_view;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
                        if (titleTextView != null) {
                            // layout is passed twice: first as the root, then as the layout field.
                            return new ListItemNewsBinding(layout, bottomLayout, dateTextView, imageView, layout, stateTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. The message uses the full resource name of id rather
        // than its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemNewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item's own root, which bind casts;
        // with a null viewGroup and attachToParent true, addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.list_item_news, viewGroup, false);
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
