/*
 * Wraps list_item_news_image, whose only view is an ImageView. inflate creates it, and bind casts
 * the given view directly, with no child lookup.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welviria.public_transport.R;

/**
 * The layout is a single ImageView, so rootView and imageView always refer to the same object.
 */
public final class ListItemNewsImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView imageView;

    private ListItemNewsImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNewsImageBinding bind(@NonNull View view) {
        // This null check is the only one bind makes; the view is never searched, so a root that
        // is not an ImageView fails with ClassCastException on the next line.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemNewsImageBinding((ImageView) view, (ImageView) view);
    }

    @NonNull
    public static ListItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always gets the ImageView itself; attachToParent with a null
        // parent throws NullPointerException below.
        View root = inflater.inflate(R.layout.list_item_news_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
