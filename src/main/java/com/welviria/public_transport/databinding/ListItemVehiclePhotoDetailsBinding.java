/*
 * Binds the detail page for one vehicle photo: a ConstraintLayout root holding a zoomable
 * PhotoView from the photoview library and a title. inflate creates the root, and bind looks up
 * both children. bind returns a binding with non-null fields or throws a NullPointerException
 * naming the first missing id.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welviria.public_transport.R;

public final class ListItemVehiclePhotoDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PhotoView imageView;

  public final TextView titleTextView;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private ListItemVehiclePhotoDetailsBinding(ConstraintLayout rootView, PhotoView imageView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the page root is returned; it is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  public static ListItemVehiclePhotoDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vehicle_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemVehiclePhotoDetailsBinding bind(View rootView) {
    int id;
    // If image_view is missing, the break happens with id still set to R.id.image_view,
    // title_text_view is never searched, and the message names image_view.
    missingId: {
      id = R.id.image_view;
      // Cast to PhotoView on assignment, so a plain ImageView with this id fails here with
      // ClassCastException.
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ListItemVehiclePhotoDetailsBinding((ConstraintLayout) rootView, imageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
