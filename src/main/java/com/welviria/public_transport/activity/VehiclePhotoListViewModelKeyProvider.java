package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns VehiclePhotoListViewModelKey.getKey() as a String after the cast.
 */
public abstract class VehiclePhotoListViewModelKeyProvider implements Provider {
  public static java.lang.String getKey() {
    return (java.lang.String) Preconditions.checkNotNullFromProvides(VehiclePhotoListViewModelKey.getKey());
  }
}
