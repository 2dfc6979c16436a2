package io.bravovia.lib.location;

public abstract class BlockNames {
    public static final String describe(Object value) {
        return value.getClass().getSimpleName() + "block";
    }

}
