package io.bravovia.lib.cache;

/**
 * A stored record kind (Pending = 0, Completed = 1); the post table keeps {@link #arity} in its
 * arg_handle column.
 */
public abstract class ArityHolder {
  public final int arity;
  protected ArityHolder(int arity) {
    this.arity = arity;
  }
}
