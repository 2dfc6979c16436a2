package com.welviria.public_transport.activity;

import dagger.internal.b;

import javax.inject.a;

public abstract class VehiclePhotoSubmitViewModelKeyProvider implements a {
  public static String getClassName() {
    // Delegates to VehiclePhotoSubmitViewModelKey, so the key string lives in one place.
    return (String) b.d(VehiclePhotoSubmitViewModelKey.getClassName());
  }
}
