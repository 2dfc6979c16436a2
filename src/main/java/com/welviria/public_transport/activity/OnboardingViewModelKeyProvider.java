package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to OnboardingViewModelKey.getKey(); the returned value is cast back to String.
 */
public abstract class OnboardingViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(OnboardingViewModelKey.getKey());
  }
}
