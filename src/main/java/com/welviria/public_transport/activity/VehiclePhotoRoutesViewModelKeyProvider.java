package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

public abstract class VehiclePhotoRoutesViewModelKeyProvider implements a {
  public static String getClassName() {
    // Delegates to VehiclePhotoRoutesViewModelKey, so the key string lives in one place.
    return (String) b.d(VehiclePhotoRoutesViewModelKey.getClassName());
  }
}
