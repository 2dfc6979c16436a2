/*
 * Returns VehiclePhotoSubmitViewModelKey's class name, passed through Dagger's non-null check for
 * provided values.
 */
package com.welviria.public_transport.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class VehiclePhotoSubmitViewModelKeyProvider implements Provider {
  public static String getClassName() {
    return (String) Preconditions.checkNotNullFromProvides(VehiclePhotoSubmitViewModelKey.getClassName());
  }
}
