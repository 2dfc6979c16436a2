package com.welviria.public_transport.activity;

/**
 * ActivityComponentBase implements this along with every other activity injector interface.
 */
public interface SplashActivityInjector {
  void inject(SplashActivity activity);
}
