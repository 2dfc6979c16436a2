/*
 * Successful Outcome that holds any value, null included.
 */
package io.bravovia.lib.result.types;

public final class Success implements Outcome {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
