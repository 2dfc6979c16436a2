package com.welviria.public_transport.activity;

/**
 * NewsPhotosActivityHiltBase casts the result of b() to this type.
 */
public interface NewsPhotosActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(NewsPhotosActivity activity);
}
