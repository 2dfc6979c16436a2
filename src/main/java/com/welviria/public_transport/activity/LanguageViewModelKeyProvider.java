package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to LanguageViewModelKey.getKey(); the result is cast to String.
 */
public abstract class LanguageViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(LanguageViewModelKey.getKey());
  }
}
