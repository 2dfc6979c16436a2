package com.welviria.public_transport.activity;

/**
 * SettingsActivityHiltBase casts the result of b() to this type.
 */
public interface SettingsActivityInjector {
  /**
   * Injects Hilt Members to the injectee.
   *
   * @param activity the activity to inject
   */
  void inject(SettingsActivity activity);
}
