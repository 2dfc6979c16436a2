package com.welviria.public_transport.activity;

/**
 * Listed in ActivityComponentBase; its single method injects an AboutActivity.
 */
public interface AboutActivityInjector {
  void inject(AboutActivity activity);
}
