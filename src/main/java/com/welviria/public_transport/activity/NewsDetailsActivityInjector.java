package com.welviria.public_transport.activity;

/**
 * NewsDetailsActivityHiltBase casts the result of b() to this type.
 */
public interface NewsDetailsActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(NewsDetailsActivity activity);
}
