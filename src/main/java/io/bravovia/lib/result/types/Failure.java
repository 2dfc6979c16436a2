/*
 * Failed Outcome that holds the throwable it was built with.
 */
package io.bravovia.lib.result.types;

public final class Failure implements Outcome {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
