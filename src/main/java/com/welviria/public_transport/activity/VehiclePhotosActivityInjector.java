package com.welviria.public_transport.activity;

/**
 * Single method taking the concrete VehiclePhotosActivity whose members get injected.
 */
public interface VehiclePhotosActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(VehiclePhotosActivity activity);
}
