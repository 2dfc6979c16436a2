package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Delegates to VehiclePhotosViewModelKey.getKey() and casts the returned value to String.
 */
public abstract class VehiclePhotosViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(VehiclePhotosViewModelKey.getKey());
  }
}
