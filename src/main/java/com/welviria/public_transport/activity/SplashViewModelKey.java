package com.welviria.public_transport.activity;

/**
 * Plain string literal equal to the view model's fully qualified class name.
 */
public abstract class SplashViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.SplashViewModel";
  }
}
