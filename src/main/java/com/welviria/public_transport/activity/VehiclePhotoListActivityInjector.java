package com.welviria.public_transport.activity;

/**
 * VehiclePhotoListActivityBase.inject() casts b() to this and calls inject once.
 */
public interface VehiclePhotoListActivityInjector {
  void inject(VehiclePhotoListActivity activity);
}
