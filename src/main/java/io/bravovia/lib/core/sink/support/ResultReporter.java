/*
 * Returns the receiver unchanged, after passing any throwable that FailureReporter extracts from
 * it to CrashReporter.handleCrash.
 */
package io.bravovia.lib.core.sink.support;

import io.bravovia.lib.core.CrashReporter;


public abstract class ResultReporter {

    public static Object reportIfFailed(Object receiver) {
        FailureReporter failureReporter = FailureReporter.INSTANCE;
        Throwable createFailure = failureReporter.exceptionOrNull(receiver);
        // If that throwable is a CancellationException, handleCrash rethrows it, so this method
        // throws instead of returning the receiver.
        if (createFailure != null) {
            CrashReporter.instance.handleCrash(createFailure);
        }
        return receiver;
    }
}
