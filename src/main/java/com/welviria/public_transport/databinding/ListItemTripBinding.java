/*
 * Binds one trip row: a ConstraintLayout root holding a next-stop label, a number label, a
 * TimerView from the app's view package and a type icon. inflate inflates the row and passes its
 * root to bind. bind finds the four children in declaration order and either returns a binding
 * with all fields non-null or throws a NullPointerException naming the first missing id.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;
import com.welviria.public_transport.view.TimerView;

public final class ListItemTripBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView nextStopTextView;

  public final AppCompatTextView numberTextView;

  public final TimerView timerView;

  public final AppCompatImageView typeImageView;

  /**
   * Private, so every instance comes from bind with views already confirmed present.
   */
  private ListItemTripBinding(ConstraintLayout rootView, AppCompatTextView nextStopTextView,
      AppCompatTextView numberTextView, TimerView timerView, AppCompatImageView typeImageView) {
    this.rootView = rootView;
    this.nextStopTextView = nextStopTextView;
    this.numberTextView = numberTextView;
    this.timerView = timerView;
    this.typeImageView = typeImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so that the row root, not parent, is returned and bound. Rows are added
   * to parent only when attachToParent is true, and parent must then be non-null.
   */
  public static ListItemTripBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTripBinding bind(View rootView) {
    int id;
    // A null result breaks to the throw with id still set to the failing id. For example, if
    // next_stop_text_view and number_text_view exist but timer_view does not, the message names
    // timer_view and type_image_view is never searched.
    missingId: {
      id = R.id.next_stop_text_view;
      AppCompatTextView nextStopTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStopTextView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.timer_view;
      // Cast to TimerView on assignment, so a layout element with this id of another class fails
      // with ClassCastException.
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      AppCompatImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast fails.
      return new ListItemTripBinding((ConstraintLayout) rootView, nextStopTextView, numberTextView,
          timerView, typeImageView);
    }
    // The resource name makes the exception message identify the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
