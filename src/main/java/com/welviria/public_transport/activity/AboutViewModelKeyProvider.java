package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns AboutViewModelKey.getKey() passed through checkNotNullFromProvides and cast to String.
 */
public abstract class AboutViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(AboutViewModelKey.getKey());
  }
}
