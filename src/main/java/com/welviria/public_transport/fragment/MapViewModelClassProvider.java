package com.welviria.public_transport.fragment;

import dagger.internal.b;

public abstract class MapViewModelClassProvider implements javax.inject.a {
   public static String resolveMapViewModelClass() {
      // MapViewModelName's string goes through b.d and is cast back to String.
      return (String)b.d(MapViewModelName.getClassName());
   }
}
