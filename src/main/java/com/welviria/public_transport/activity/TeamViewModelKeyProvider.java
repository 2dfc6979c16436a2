package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Wraps TeamViewModelKey.getKey() and casts the returned value to String.
 */
public abstract class TeamViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(TeamViewModelKey.getKey());
  }
}
