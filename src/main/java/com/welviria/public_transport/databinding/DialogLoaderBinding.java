/*
 * Wraps the loader dialog layout, whose FrameLayout root has no children that need binding. bind
 * only null-checks the view and casts it.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welviria.public_transport.R;

public final class DialogLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DialogLoaderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoaderBinding bind(View rootView) {
    // With no child ids to look up, this explicit check is the only guard; a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new DialogLoaderBinding((FrameLayout) rootView);
  }
}
