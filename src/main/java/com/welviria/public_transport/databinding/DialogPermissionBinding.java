/*
 * Binds the permission dialog layout, a CardView root holding allow and deny controls, a title, a
 * description and an icon. inflate inflates the root and passes it to bind. bind looks up the five
 * children in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names its id. Because the constructor is private and reached only
 * after every lookup succeeds, each public field is non-null.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class DialogPermissionBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView allowButton;

  public final TextView denyButton;

  public final TextView descriptionTextView;

  public final ImageView iconImageView;

  public final TextView titleTextView;

  /**
   * Only bind calls this, with five views it has already checked for null.
   */
  private DialogPermissionBinding(CardView rootView, TextView allowButton, TextView denyButton,
      TextView descriptionTextView, ImageView iconImageView, TextView titleTextView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the result is the layout's root card; when attachToParent is
   * true, the card is added to parent, which must then be non-null.
   */
  public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionBinding bind(View rootView) {
    int id;
    // id is updated before each search so that a break reports the right view. For example, if
    // allow_button and deny_button are found but description_text_view is not, the exception names
    // description_text_view and the icon and title are never looked up.
    missingId: {
      id = R.id.allow_button;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      TextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      // Cast to ImageView on assignment; a layout element with this id of another type fails with
      // ClassCastException.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Assumes a CardView root; any other root type fails this cast.
      return new DialogPermissionBinding((CardView) rootView, allowButton, denyButton,
          descriptionTextView, iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
