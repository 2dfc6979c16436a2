package io.bravovia.lib;

public abstract class NullGuard {


    // Fails with a ClassCastException for any non-null value.
    public static void requireNull(Object value) {
        // Null is the only value that returns normally; the exception carries no message.
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
