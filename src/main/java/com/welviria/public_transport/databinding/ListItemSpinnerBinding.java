/*
 * Wraps list_item_spinner, a layout made of one TextView. inflate creates it, and bind casts that
 * view to both fields without any child lookup.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welviria.public_transport.R;

/**
 * The layout is a single TextView, so rootView and textView always refer to the same object.
 */
public final class ListItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView textView;

    private ListItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpinnerBinding bind(@NonNull View view) {
        // Null is the only input rejected here; a root of another type fails with
        // ClassCastException on the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemSpinnerBinding((TextView) view, (TextView) view);
    }

    @NonNull
    public static ListItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the TextView itself; attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
