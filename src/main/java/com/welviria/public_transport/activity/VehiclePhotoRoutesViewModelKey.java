package com.welviria.public_transport.activity;

// Class name of the view model, used as its key in Hilt's view model map.
public abstract class VehiclePhotoRoutesViewModelKey {
  /**
   * Changing this string changes the key the view model is registered under.
   */
  public static String getClassName() {
    return "com.welviria.public_transport.activity.VehiclePhotoRoutesViewModel";
  }
}
