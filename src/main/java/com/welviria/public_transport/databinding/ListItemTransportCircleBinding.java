/*
 * Binds a list item whose whole layout is a single TextView, so rootView and textView refer to the
 * same object and bind performs no child lookups.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welviria.public_transport.R;

public final class ListItemTransportCircleBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private ListItemTransportCircleBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ListItemTransportCircleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_transport_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null-checks explicitly because there is no id lookup that could fail instead.
   */
  public static ListItemTransportCircleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, cast here and again for rootView; a root that is not a
    // TextView fails with ClassCastException.
    TextView textView = (TextView) rootView;

    return new ListItemTransportCircleBinding((TextView) rootView, textView);
  }
}
