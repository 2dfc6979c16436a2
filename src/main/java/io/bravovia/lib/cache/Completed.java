package io.bravovia.lib.cache;

/**
 * Passes 1 to ArityHolder; the shared INSTANCE serves callers.
 */
public final class Completed extends ArityHolder {
  public static final Completed INSTANCE = new Completed();

  public Completed() {
    super(1);
  }
}
