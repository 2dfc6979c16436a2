/*
 * Immutable time window made of start and end milliseconds plus an enabled flag, with equality
 * over all three fields. Nothing here checks that startMillis precedes endMillis.
 */
package io.bravovia.lib.campaign;

import io.bravovia.lib.LongCombiner;

public final class Window2 {
    public final long startMillis;
    public final long endMillis;
    public final boolean enabled;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Window2)) {
            return false;
        }
        Window2 window2 = (Window2) obj;
        return this.enabled == window2.enabled && this.startMillis == window2.startMillis && this.endMillis == window2.endMillis;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hashCode reads only the fields that equals compares. The enabled flag adds 31 when true
        // and 0 when false before LongCombiner folds in startMillis.
        int i = (this.enabled ? 1 : 0) * 31;
        int combined = LongCombiner.combine(this.startMillis, i, 31);
        return Long.hashCode(this.endMillis) + combined;
    }

    @Override // java.lang.Object
    public final String toString() {
        // This is Object's default text, the class name and identity hash, not the window's
        // fields.
        return super.toString();
    }

    public Window2(boolean enabled, long startMillis, long endMillis) {
        this.enabled = enabled;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
