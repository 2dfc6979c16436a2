package com.welviria.public_transport.fragment;

import dagger.internal.Preconditions;

public abstract class StopsViewModelClassProvider implements javax.inject.Provider {
   public static String resolveStopsViewModelClass() {
      // StopsViewModelName's string goes through checkNotNullFromProvides and is cast back to String.
      return (String)Preconditions.checkNotNullFromProvides(StopsViewModelName.getClassName());
   }
}
