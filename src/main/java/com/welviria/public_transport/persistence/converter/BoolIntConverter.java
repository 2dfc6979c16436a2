/*
 * Maps booleans to 0 or 1 for integer columns and back, where any nonzero value, such as 2 or -1,
 * reads as true.
 */
package com.welviria.public_transport.persistence.converter;

public final class BoolIntConverter {
    public static final BoolIntConverter INSTANCE = new BoolIntConverter();

    private BoolIntConverter() {
    }

    public static final int toInt(boolean value) {
        return value ? 1 : 0;
    }

    public static final boolean toBoolean(int value) {
        return value != 0;
    }
}
