package com.welviria.public_transport.fragment;

import dagger.internal.Preconditions;

public abstract class MapViewModelClassProvider implements javax.inject.Provider {
   public static String resolveMapViewModelClass() {
      // MapViewModelName's string goes through checkNotNullFromProvides and is cast back to String.
      return (String)Preconditions.checkNotNullFromProvides(MapViewModelName.getClassName());
   }
}
