package com.welviria.public_transport.activity;

/**
 * The key is a class-name literal; renaming the class needs a matching edit here.
 */
public abstract class VehiclePhotosViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.VehiclePhotosViewModel";
  }
}
