package com.welviria.public_transport;

public interface AppInjector {
  /**
   * BaseApplication casts its component to this and calls inject at most once.
   */
  void inject(App app);
}
