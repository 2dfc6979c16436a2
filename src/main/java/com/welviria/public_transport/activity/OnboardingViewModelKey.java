package com.welviria.public_transport.activity;

/**
 * Returns the view model's fully qualified class name as a constant.
 */
public abstract class OnboardingViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.OnboardingViewModel";
  }
}
