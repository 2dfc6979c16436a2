package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

/**
 * Returns VehiclePhotoListViewModelKey.getKey() as a String after the cast.
 */
public abstract class VehiclePhotoListViewModelKeyProvider implements a {
  public static java.lang.String getKey() {
    return (java.lang.String) b.d(VehiclePhotoListViewModelKey.getKey());
  }
}
