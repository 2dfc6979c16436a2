/*
 * Immutable value holding six settings fields. Two snapshots are equal when every field matches,
 * and the hash is built from the same fields through IntCombiner and LongCombiner, so equal
 * snapshots hash alike. The fields are public and final, so nothing changes after construction.
 */
package io.bravovia.lib.cache;

import io.bravovia.lib.IntCombiner;
import io.bravovia.lib.LongCombiner;

public final class ConfigSnapshot {
  public final boolean enabled;
  public final long timestampMillis;
  public final boolean flagged;
  public final int retryCount;
  public final long durationMillis;
  public final boolean consented;

  public ConfigSnapshot(
      boolean enabled,
      long timestampMillis,
      boolean flagged,
      int retryCount,
      long durationMillis,
      boolean consented) {
    this.enabled = enabled;
    this.timestampMillis = timestampMillis;
    this.flagged = flagged;
    this.retryCount = retryCount;
    this.durationMillis = durationMillis;
    this.consented = consented;
  }

  /**
   * Equality needs another ConfigSnapshot with all six fields identical, and it stops at the first
   * mismatch. The class is final, so no subclass can make the comparison uneven.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ConfigSnapshot)) return false;
    ConfigSnapshot o = (ConfigSnapshot) other;
    if (this.enabled != o.enabled) return false;
    if (this.timestampMillis != o.timestampMillis) return false;
    if (this.flagged != o.flagged) return false;
    if (this.retryCount != o.retryCount) return false;
    if (this.durationMillis != o.durationMillis) return false;
    return this.consented == o.consented;
  }

  @Override
  public final int hashCode() {
    // Starts from enabled as 0 or 1, then folds in each later field in declaration order, passing
    // 31 to the combiners. Reordering any step changes the hash, even though equals does not care
    // about order.
    int result = this.enabled ? 1 : 0;
    result = LongCombiner.combine(this.timestampMillis, result * 31, 31);
    result = (result + (this.flagged ? 1 : 0)) * 31;
    result = IntCombiner.combine(this.retryCount, result, 31);
    result = LongCombiner.combine(this.durationMillis, result, 31);
    return result + (this.consented ? 1 : 0);
  }

  /**
   * Falls back to Object's form, the class name plus the hex of the overridden hashCode, rather
   * than listing the fields.
   */
  @Override
  public final String toString() {
    return super.toString();
  }
}
