package com.welviria.public_transport.activity;

/**
 * Lets the activity component inject fields into a RouteActivity instance.
 */
public interface RouteActivityInjector {
  void inject(RouteActivity activity);
}
