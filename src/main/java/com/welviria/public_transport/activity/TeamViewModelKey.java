package com.welviria.public_transport.activity;

/**
 * Constant key naming TeamViewModel by its fully qualified class name.
 */
public abstract class TeamViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.TeamViewModel";
  }
}
