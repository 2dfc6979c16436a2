package com.welviria.public_transport.activity;

/**
 * NewsActivityHiltBase casts the result of b() to this type.
 */
public interface NewsActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(NewsActivity activity);
}
