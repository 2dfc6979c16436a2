// Stand-in for the null checks of Ogury's shaded Kotlin runtime (the Ogury SDK is not served here),
// as called by com.ogury.ed.internal.ll.
package com.ogury.ed.internal;

public final class pu {
    private pu() {}

    /** Parameter check: a null value is refused with the parameter's name. */
    public static void c(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Expression check: a null result is refused with the expression's text. */
    public static void b(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
