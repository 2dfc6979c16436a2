package com.welviria.public_transport.activity;

/**
 * Hard-coded MainViewModel class name; keep it in step with renames.
 */
public abstract class MainViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.MainViewModel";
  }
}
