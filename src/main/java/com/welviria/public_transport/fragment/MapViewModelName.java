package com.welviria.public_transport.fragment;

/**
 * Holds the MapViewModel fully qualified class name as a fixed string.
 */
public abstract class MapViewModelName {
   public static String getClassName() {
      return "com.welviria.public_transport.fragment.MapViewModel";
   }
}
