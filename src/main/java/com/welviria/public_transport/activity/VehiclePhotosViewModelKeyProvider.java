package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to VehiclePhotosViewModelKey.getKey() and casts the returned value to String.
 */
public abstract class VehiclePhotosViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(VehiclePhotosViewModelKey.getKey());
  }
}
