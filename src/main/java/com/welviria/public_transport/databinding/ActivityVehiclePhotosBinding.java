/*
 * Holds typed references to the tab strip, toolbar and pager of the vehicle photos layout, so
 * callers look each view up only once. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child in a fixed order, then either builds the binding or
 * throws, naming the first id it could not find. Instances are created only by bind, so every
 * public field is non-null and getRoot returns the CoordinatorLayout that bind received.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welviria.public_transport.R;

public final class ActivityVehiclePhotosBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private ActivityVehiclePhotosBinding(CoordinatorLayout rootView, TabLayout tabLayout,
      Toolbar toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static ActivityVehiclePhotosBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if the tab layout is found but the toolbar is not, id is R.id.toolbar and the
    // message names that resource.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVehiclePhotosBinding((CoordinatorLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityVehiclePhotosBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container, so the caller must attach the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityVehiclePhotosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
