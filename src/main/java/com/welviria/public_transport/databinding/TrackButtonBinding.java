/*
 * Binds the view_track_button layout, a ConstraintLayout root holding one
 * AppCompatCheckedTextView. inflate creates the root detached and passes it to bind. bind wraps
 * the root and the text view in a new instance, or throws if the text view is absent.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class TrackButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatCheckedTextView textView;
    private TrackButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckedTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackButtonBinding bind(@NonNull View view) {
        int id = R.id.text_view;
        // With a single child there is no labeled block, and a null result throws directly, naming
        // text_view in package:type/entry form. A view of another type under this ID fails with
        // ClassCastException.
        AppCompatCheckedTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TrackButtonBinding((ConstraintLayout) view, textView);
    }

    @NonNull
    public static TrackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_track_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
