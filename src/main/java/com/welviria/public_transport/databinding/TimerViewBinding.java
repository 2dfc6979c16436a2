/*
 * Binds the view_timer layout: a ConstraintLayout root with two image views and a time text view.
 * inflate builds the root detached and hands it to bind. bind looks up the three children in order
 * and throws NullPointerException with the resource name of the first one missing.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class TimerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView nowImageView;
    @NonNull
    public final AppCompatTextView timeTextView;
    @NonNull
    public final AppCompatImageView zzzImageView;
    private TimerViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView nowImageView, @NonNull AppCompatTextView timeTextView, @NonNull AppCompatImageView zzzImageView) {
        this.rootView = rootView;
        this.nowImageView = nowImageView;
        this.timeTextView = timeTextView;
        this.zzzImageView = zzzImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerViewBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id before searching, so the break carries the failing ID to the error
        // path. If time_text_view and zzz_image_view are both missing, only time_text_view is
        // reported.
        missingId: {
            id = R.id.now_image_view;
            AppCompatImageView nowImageView = ViewBindings.findChildViewById(view, id);
            if (nowImageView == null) {
                break missingId;
            }
            id = R.id.time_text_view;
            AppCompatTextView timeTextView = ViewBindings.findChildViewById(view, id);
            if (timeTextView == null) {
                break missingId;
            }
            id = R.id.zzz_image_view;
            AppCompatImageView zzzImageView = ViewBindings.findChildViewById(view, id);
            if (zzzImageView == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TimerViewBinding((ConstraintLayout) view, nowImageView, timeTextView, zzzImageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters during inflation. A true attachToParent then
        // requires it to be non-null for addView.
        View root = inflater.inflate(R.layout.view_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
