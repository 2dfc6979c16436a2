package com.welviria.public_transport.activity;

/**
 * String literal matching VehiclePhotoListViewModel's fully qualified class name.
 */
public abstract class VehiclePhotoListViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.VehiclePhotoListViewModel";
  }
}
