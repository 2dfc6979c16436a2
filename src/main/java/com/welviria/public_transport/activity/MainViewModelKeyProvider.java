package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Delegates to MainViewModelKey.getKey(); the value is cast back to String.
 */
public abstract class MainViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(MainViewModelKey.getKey());
  }
}
