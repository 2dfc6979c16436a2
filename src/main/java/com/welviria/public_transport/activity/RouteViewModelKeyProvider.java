package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Delegates to RouteViewModelKey.getKey(); the value is cast back to String.
 */
public abstract class RouteViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(RouteViewModelKey.getKey());
  }
}
