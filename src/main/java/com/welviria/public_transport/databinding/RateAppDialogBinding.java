/*
 * Binds the dialog_rate_app layout, whose root is a CardView, to typed fields for a close image,
 * title and description text, and two text views used as buttons. bind looks up the five children
 * in order and builds the instance only if all exist. inflate keeps the root detached from the
 * parent during inflation and returns bind's result.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class RateAppDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView likeButton;
    @NonNull
    public final TextView questionsButton;
    @NonNull
    public final TextView titleTextView;
    private RateAppDialogBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
            @NonNull TextView descriptionTextView, @NonNull TextView likeButton,
            @NonNull TextView questionsButton, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.descriptionTextView = descriptionTextView;
        this.likeButton = likeButton;
        this.questionsButton = questionsButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RateAppDialogBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup so the error path after the block reports the first
        // missing view. For instance, a missing like_button stops the scan there, and
        // questions_button and title_text_view are not checked.
        missingId: {
            // ServiceBlockedDialogBinding binds the same close_button ID as a TextView. Here the
            // found view must be an ImageView, or the assignment throws ClassCastException.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.description_text_view;
            TextView descriptionTextView = ViewBindings.findChildViewById(view, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.like_button;
            TextView likeButton = ViewBindings.findChildViewById(view, id);
            if (likeButton == null) {
                break missingId;
            }
            id = R.id.questions_button;
            TextView questionsButton = ViewBindings.findChildViewById(view, id);
            if (questionsButton == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) {
                break missingId;
            }
            // The root passed in must be a CardView, matching getRoot's return type.
            return new RateAppDialogBinding((CardView) view, closeButton, descriptionTextView,
                    likeButton, questionsButton, titleTextView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
