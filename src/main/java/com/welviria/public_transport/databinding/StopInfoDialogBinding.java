/*
 * Binds the dialog_stop_info layout: a ConstraintLayout root with a nested header layout, image,
 * name, transfers and empty-state views, two progress bars, two recycler views and a plain View
 * field. inflate produces a detached root, and bind resolves all ten children by ID in a fixed
 * order. An instance is returned only when none is missing. The fields are public and final, so
 * callers read the views directly and cannot swap them after binding.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class StopInfoDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView emptyTextView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView nameTextView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Typed as plain View, so any view class with the swipe_view ID satisfies the lookup.
     */
    @NonNull
    public final View swipeView;
    @NonNull
    public final ProgressBar timeProgressBar;
    @NonNull
    public final RecyclerView transfersRecyclerView;
    @NonNull
    public final AppCompatTextView transfersTextView;
    @NonNull
    public final RecyclerView tripsRecyclerView;
    private StopInfoDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView emptyTextView, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView nameTextView,
            @NonNull ProgressBar progressBar, @NonNull View swipeView,
            @NonNull ProgressBar timeProgressBar, @NonNull RecyclerView transfersRecyclerView,
            @NonNull AppCompatTextView transfersTextView,
            @NonNull RecyclerView tripsRecyclerView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.progressBar = progressBar;
        this.swipeView = swipeView;
        this.timeProgressBar = timeProgressBar;
        this.transfersRecyclerView = transfersRecyclerView;
        this.transfersTextView = transfersTextView;
        this.tripsRecyclerView = tripsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopInfoDialogBinding bind(@NonNull View view) {
        int id;
        // Ten lookups run in order, and the first null breaks out with id naming that view. For
        // example, if name_text_view is absent, the fourth lookup fails and the exception names
        // it. progress_bar and the later IDs are then never checked.
        missingId: {
            id = R.id.empty_text_view;
            AppCompatTextView emptyTextView = ViewBindings.findChildViewById(view, id);
            if (emptyTextView == null) {
                break missingId;
            }
            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
            // FavoriteButtonBinding and VehiclePhotoSubmitItemBinding also bind image_view. Each
            // layout defines its own view under this shared ID, and here it must be an
            // AppCompatImageView.
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.name_text_view;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            // Because swipeView is declared as View, this lookup can only fail by absence, never
            // by a type mismatch.
            id = R.id.swipe_view;
            View swipeView = ViewBindings.findChildViewById(view, id);
            if (swipeView == null) {
                break missingId;
            }
            id = R.id.time_progress_bar;
            ProgressBar timeProgressBar = ViewBindings.findChildViewById(view, id);
            if (timeProgressBar == null) {
                break missingId;
            }
            id = R.id.transfers_recycler_view;
            RecyclerView transfersRecyclerView = ViewBindings.findChildViewById(view, id);
            if (transfersRecyclerView == null) {
                break missingId;
            }
            id = R.id.transfers_text_view;
            AppCompatTextView transfersTextView = ViewBindings.findChildViewById(view, id);
            if (transfersTextView == null) {
                break missingId;
            }
            id = R.id.trips_recycler_view;
            RecyclerView tripsRecyclerView = ViewBindings.findChildViewById(view, id);
            if (tripsRecyclerView == null) {
                break missingId;
            }
            // The root cast to ConstraintLayout throws ClassCastException if the layout root is
            // another type. headerLayout is a separate ConstraintLayout found below it.
            return new StopInfoDialogBinding((ConstraintLayout) view, emptyTextView, headerLayout,
                    imageView, nameTextView, progressBar, swipeView, timeProgressBar,
                    transfersRecyclerView, transfersTextView, tripsRecyclerView);
        }
        // Reached only through a break, with id set to the first missing view's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StopInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the dialog's own
        // root so it can be bound. addView then attaches it when requested, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_stop_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
