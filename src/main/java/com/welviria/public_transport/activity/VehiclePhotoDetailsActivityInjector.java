package com.welviria.public_transport.activity;

/**
 * VehiclePhotoDetailsActivityBase casts its component to this type before injecting.
 */
public interface VehiclePhotoDetailsActivityInjector {
  void inject(VehiclePhotoDetailsActivity activity);
}
