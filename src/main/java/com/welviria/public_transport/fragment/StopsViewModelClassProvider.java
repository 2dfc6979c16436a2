package com.welviria.public_transport.fragment;

import dagger.internal.b;

public abstract class StopsViewModelClassProvider implements javax.inject.a {
   public static String resolveStopsViewModelClass() {
      // StopsViewModelName's string goes through b.d and is cast back to String.
      return (String)b.d(StopsViewModelName.getClassName());
   }
}
