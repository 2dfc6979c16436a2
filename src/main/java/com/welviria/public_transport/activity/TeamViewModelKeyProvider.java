package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps TeamViewModelKey.getKey() and casts the returned value to String.
 */
public abstract class TeamViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(TeamViewModelKey.getKey());
  }
}
