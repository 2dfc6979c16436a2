package com.welviria.public_transport.activity;

/**
 * Single method taking the concrete VehiclePhotoSubmitActivity whose members get injected.
 */
public interface VehiclePhotoSubmitActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(VehiclePhotoSubmitActivity activity);
}
