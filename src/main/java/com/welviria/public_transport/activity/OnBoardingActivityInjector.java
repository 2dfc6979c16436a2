package com.welviria.public_transport.activity;

/**
 * OnBoardingActivityHiltBase casts the result of b() to this type.
 */
public interface OnBoardingActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(OnBoardingActivity activity);
}
