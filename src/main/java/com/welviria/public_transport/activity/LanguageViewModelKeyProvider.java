package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Delegates to LanguageViewModelKey.getKey(); the result is cast to String.
 */
public abstract class LanguageViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(LanguageViewModelKey.getKey());
  }
}
