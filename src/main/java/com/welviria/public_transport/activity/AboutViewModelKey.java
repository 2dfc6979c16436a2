package com.welviria.public_transport.activity;

/**
 * Constant key spelling out AboutViewModel's fully qualified class name.
 */
public abstract class AboutViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.AboutViewModel";
  }
}
