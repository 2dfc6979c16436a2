package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to RouteViewModelKey.getKey(); the value is cast back to String.
 */
public abstract class RouteViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(RouteViewModelKey.getKey());
  }
}
