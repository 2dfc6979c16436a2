/*
 * Binds the information dialog layout, a CardView root holding a close control, a title, a
 * description and an image. inflate creates the root, and bind looks up the four children in
 * declaration order. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing id.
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

public final class DialogInfoBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView closeButton;

  public final TextView descriptionTextView;

  public final ImageView imageView;

  public final TextView titleTextView;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private DialogInfoBinding(CardView rootView, TextView closeButton, TextView descriptionTextView,
      ImageView imageView, TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching so it can be handed to bind; it is added to parent only
   * when attachToParent is true, and parent must then be non-null.
   */
  public static DialogInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInfoBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set to the id that failed. For example, if image_view
    // is missing, the close button and description were already found, and the message names
    // image_view while title_text_view is never searched.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogInfoBinding((CardView) rootView, closeButton, descriptionTextView, imageView,
          titleTextView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
