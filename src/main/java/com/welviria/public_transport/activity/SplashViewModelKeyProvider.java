package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns SplashViewModelKey.getKey(), cast to String after passing through checkNotNullFromProvides.
 */
public abstract class SplashViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(SplashViewModelKey.getKey());
  }
}
