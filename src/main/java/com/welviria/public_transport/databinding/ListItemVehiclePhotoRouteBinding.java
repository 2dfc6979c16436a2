/*
 * Binds a route card in the vehicle photo screens: a CardView root with an image and a title.
 * inflate inflates the card, and bind looks up both children in order. bind either returns a
 * binding whose fields are non-null or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ListItemVehiclePhotoRouteBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ListItemVehiclePhotoRouteBinding(CardView rootView, AppCompatImageView imageView,
      AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the card is what gets bound; it is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  public static ListItemVehiclePhotoRouteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vehicle_photo_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemVehiclePhotoRouteBinding bind(View rootView) {
    int id;
    // If image_view is absent, control leaves this block with id still set to R.id.image_view, and
    // the title is never searched.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Assumes the layout's root is a CardView; any other root type throws ClassCastException.
      return new ListItemVehiclePhotoRouteBinding((CardView) rootView, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
