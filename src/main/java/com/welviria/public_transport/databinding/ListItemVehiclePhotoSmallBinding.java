/*
 * Binds the small photo card, a CardView root with a single image. inflate inflates the card, and
 * bind looks up the image by id. bind returns a binding whose image field is non-null or throws a
 * NullPointerException naming image_view.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ListItemVehiclePhotoSmallBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView imageView;

  /**
   * Private, so instances exist only after bind has found the image.
   */
  private ListItemVehiclePhotoSmallBinding(CardView rootView, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so the card itself is returned; it is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static ListItemVehiclePhotoSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vehicle_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemVehiclePhotoSmallBinding bind(View rootView) {
    int id;
    // With only one lookup, the only id that can ever be reported is image_view.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new ListItemVehiclePhotoSmallBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
