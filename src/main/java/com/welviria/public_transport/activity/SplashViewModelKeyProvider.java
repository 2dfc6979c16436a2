package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Returns SplashViewModelKey.getKey(), cast to String after passing through b.d.
 */
public abstract class SplashViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(SplashViewModelKey.getKey());
  }
}
