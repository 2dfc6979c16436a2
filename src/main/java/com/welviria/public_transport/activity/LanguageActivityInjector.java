package com.welviria.public_transport.activity;

/**
 * One of the activity injectors that ActivityComponentBase combines into one type.
 */
public interface LanguageActivityInjector {
  void inject(LanguageActivity activity);
}
