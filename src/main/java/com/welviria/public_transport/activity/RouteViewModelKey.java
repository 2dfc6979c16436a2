package com.welviria.public_transport.activity;

/**
 * Key string is hard-coded; it must match RouteViewModel's fully qualified name.
 */
public abstract class RouteViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.RouteViewModel";
  }
}
