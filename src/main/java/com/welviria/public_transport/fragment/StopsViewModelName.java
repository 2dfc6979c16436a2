package com.welviria.public_transport.fragment;

/**
 * Holds the StopsViewModel fully qualified class name as a fixed string.
 */
public abstract class StopsViewModelName {
   public static String getClassName() {
      return "com.welviria.public_transport.fragment.StopsViewModel";
   }
}
