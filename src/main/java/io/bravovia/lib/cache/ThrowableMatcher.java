/*
 * Single-method test that decides whether a given throwable matches; implementations supply the
 * rule.
 */
package io.bravovia.lib.cache;

public interface ThrowableMatcher {
  boolean matches(Throwable throwable);
}
