package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

public abstract class NewsViewModelKeyProvider implements a {
  public static String getClassName() {
    // Delegates to NewsViewModelKey, so the key string lives in one place.
    return (String) b.d(NewsViewModelKey.getClassName());
  }
}
