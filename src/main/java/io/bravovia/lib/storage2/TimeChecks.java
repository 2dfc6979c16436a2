/*
 * Tests whether a long is zero or positive: 0 gives true and -1 gives false.
 */
package io.bravovia.lib.storage2;

public abstract class TimeChecks {

    public static final boolean isNonNegative(long value) {
        return value >= 0;
    }
}
