package com.welviria.public_transport.activity;

/**
 * Literal copy of LanguageViewModel's class name; refactoring tools may not update it.
 */
public abstract class LanguageViewModelKey {
  public static java.lang.String getKey() {
    return "com.welviria.public_transport.activity.LanguageViewModel";
  }
}
