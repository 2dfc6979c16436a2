/*
 * Binds one photo card in a vehicle photo list: a CardView root with date, name and title text, a
 * divider and an image. inflate produces the card, and bind resolves the five children in
 * declaration order. bind stops at the first missing child with a NullPointerException that names
 * its id. The private constructor is reached only after every lookup succeeds, so all public
 * fields are non-null.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ListItemVehiclePhotoBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView dateTextView;

  /**
   * Typed only as View, so bind checks only that an element with this id exists.
   */
  public final View divider;

  public final AppCompatImageView imageView;

  public final TextView nameTextView;

  public final TextView titleTextView;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ListItemVehiclePhotoBinding(CardView rootView, TextView dateTextView, View divider,
      AppCompatImageView imageView, TextView nameTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the card itself is returned and bound; it is added to parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  public static ListItemVehiclePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vehicle_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemVehiclePhotoBinding bind(View rootView) {
    int id;
    // Each step records its id before searching, so a break reports the right element. For
    // example, if date_text_view and divider are found but image_view is not, the message names
    // image_view and the name and title views are never searched.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Assumes the root is a CardView; a different root type fails with ClassCastException.
      return new ListItemVehiclePhotoBinding((CardView) rootView, dateTextView, divider, imageView,
          nameTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
