package io.bravovia.lib.cache;

/**
 * Passes 0 to ArityHolder; only this first value sets it apart from Completed.
 */
public final class Pending extends ArityHolder {
  public static final Pending INSTANCE = new Pending();

  public Pending() {
    super(0);
  }
}
