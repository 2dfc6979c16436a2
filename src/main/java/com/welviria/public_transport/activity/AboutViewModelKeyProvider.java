package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Returns AboutViewModelKey.getKey() passed through b.d and cast to String.
 */
public abstract class AboutViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(AboutViewModelKey.getKey());
  }
}
