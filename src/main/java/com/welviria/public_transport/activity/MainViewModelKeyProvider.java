package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to MainViewModelKey.getKey(); the value is cast back to String.
 */
public abstract class MainViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(MainViewModelKey.getKey());
  }
}
