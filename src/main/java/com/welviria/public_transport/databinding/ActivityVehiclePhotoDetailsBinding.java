/*
 * Builds and checks the view tree of activity_vehicle_photo_details. inflate creates the layout,
 * bind finds the progress bar and the ViewPager2 by id and returns them as typed fields, and
 * getRoot gives the CoordinatorLayout root.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welviria.public_transport.R;

/**
 * Binding for activity_vehicle_photo_details: the photo pager and the progress bar shown while
 * the first page loads. bind throws on the first view not found.
 */
public final class ActivityVehiclePhotoDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityVehiclePhotoDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehiclePhotoDetailsBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup so that after a break it still holds the id that was not
        // found; progress_bar is checked before view_pager.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // Unchecked cast: a root that is not a CoordinatorLayout throws ClassCastException
            // here.
            return new ActivityVehiclePhotoDetailsBinding((CoordinatorLayout) view, progressBar,
                    viewPager);
        }
        // The id is turned into its resource name so the exception message says which view is
        // absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVehiclePhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root; the parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_vehicle_photo_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehiclePhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
