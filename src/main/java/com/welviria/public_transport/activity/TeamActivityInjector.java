package com.welviria.public_transport.activity;

/**
 * Injection entry point for TeamActivity, implemented through ActivityComponentBase.
 */
public interface TeamActivityInjector {
  void inject(TeamActivity activity);
}
