/*
 * Binds the feedback dialog layout: a CardView root that holds two text inputs, a content-loading
 * progress bar, send and later controls, a row of buttons and a swipe view. inflate produces the
 * root view, and bind resolves all seven children by id. If any child is missing, bind fails with
 * a NullPointerException naming the first missing id. The private constructor runs only when every
 * child was found, so callers can use the public fields without null checks.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class DialogFeedbackBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout buttonsLayout;

  public final EditText emailEditText;

  public final EditText feedbackEditText;

  public final TextView laterButton;

  public final ContentLoadingProgressBar progressBar;

  public final AppCompatButton sendButton;

  public final View swipeView;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private DialogFeedbackBinding(CardView rootView, LinearLayout buttonsLayout,
      EditText emailEditText, EditText feedbackEditText, TextView laterButton,
      ContentLoadingProgressBar progressBar, AppCompatButton sendButton, View swipeView) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.emailEditText = emailEditText;
    this.feedbackEditText = feedbackEditText;
    this.laterButton = laterButton;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.swipeView = swipeView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses attachToRoot false, so inflate returns the card itself rather than parent; the card is
   * attached by hand only when attachToParent is true, which then requires a non-null parent.
   */
  public static DialogFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFeedbackBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so the code after this block can report exactly
    // which view was absent. For example, if buttons_layout and email_edit_text resolve but
    // feedback_edit_text does not, the message names feedback_edit_text and the remaining ids are
    // never searched.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.feedback_edit_text;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.later_button;
      // The result is cast to TextView on assignment, so the later control may be any TextView
      // subclass in the layout, but a non-text view fails with ClassCastException.
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar must be a ContentLoadingProgressBar, not a plain ProgressBar, or the cast
      // on assignment fails.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      View swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a CardView; a different root fails with
      // ClassCastException.
      return new DialogFeedbackBinding((CardView) rootView, buttonsLayout, emailEditText,
          feedbackEditText, laterButton, progressBar, sendButton, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
