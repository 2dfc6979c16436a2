package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Delegates to OnboardingViewModelKey.getKey(); the returned value is cast back to String.
 */
public abstract class OnboardingViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(OnboardingViewModelKey.getKey());
  }
}
