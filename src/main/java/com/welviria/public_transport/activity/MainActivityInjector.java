package com.welviria.public_transport.activity;

/**
 * Implemented via ActivityComponentBase; injects dependencies into a MainActivity.
 */
public interface MainActivityInjector {
  void inject(MainActivity activity);
}
