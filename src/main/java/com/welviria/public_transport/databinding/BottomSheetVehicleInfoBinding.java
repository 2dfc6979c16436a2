/*
 * Gives typed access to the thirteen child views of the vehicle info bottom sheet, including
 * widgets from the app's view package such as FavoriteButton, TimerTextView and TrackButton.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id in the
 * same order as the fields are declared and stops at the first one that is missing. The
 * constructor is private and is reached only after every lookup succeeds, so all public fields
 * stay non-null for the life of the binding.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;
import com.welviria.public_transport.view.FavoriteButton;
import com.welviria.public_transport.view.TimerTextView;
import com.welviria.public_transport.view.TrackButton;

public final class BottomSheetVehicleInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind checks only that an element with this id exists, not what kind of
   * view it is.
   */
  public final View divider1;

  public final View divider2;

  public final AppCompatTextView extraTextView;

  public final FavoriteButton favoriteButton;

  public final AppCompatTextView nameTextView;

  public final AppCompatTextView numberTextView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final AppCompatTextView speedTextView;

  public final View swipeView;

  public final TimerTextView timeTextView;

  public final TrackButton trackButton;

  public final AppCompatImageView typeImageView;

  /**
   * Receives views that bind has already null-checked; nothing here validates them again.
   */
  private BottomSheetVehicleInfoBinding(ConstraintLayout rootView, View divider1, View divider2,
      AppCompatTextView extraTextView, FavoriteButton favoriteButton,
      AppCompatTextView nameTextView, AppCompatTextView numberTextView, ProgressBar progressBar,
      RecyclerView recyclerView, AppCompatTextView speedTextView, View swipeView,
      TimerTextView timeTextView, TrackButton trackButton, AppCompatImageView typeImageView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.extraTextView = extraTextView;
    this.favoriteButton = favoriteButton;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.speedTextView = speedTextView;
    this.swipeView = swipeView;
    this.timeTextView = timeTextView;
    this.trackButton = trackButton;
    this.typeImageView = typeImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false, so the returned view is the layout's own root, which
   * bind needs, while parent still supplies layout params. The root is added to parent only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  public static BottomSheetVehicleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException instead of returning null, so callers never get a partly filled
   * binding.
   */
  public static BottomSheetVehicleInfoBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching under rootView, and a null result breaks out
    // of this block past the constructor. For example, if the first twelve views exist but
    // type_image_view does not, id is R.id.type_image_view at the break and the message ends with
    // that resource's name.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.extra_text_view;
      AppCompatTextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      // The generic lookup is cast to the declared type on assignment, so a layout element with
      // this id that is not a FavoriteButton fails here with ClassCastException.
      FavoriteButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed_text_view;
      AppCompatTextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      View swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TimerTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.track_button;
      TrackButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      AppCompatImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new BottomSheetVehicleInfoBinding((ConstraintLayout) rootView, divider1, divider2,
          extraTextView, favoriteButton, nameTextView, numberTextView, progressBar, recyclerView,
          speedTextView, swipeView, timeTextView, trackButton, typeImageView);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
