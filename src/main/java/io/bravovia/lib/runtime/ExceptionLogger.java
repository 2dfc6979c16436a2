/*
 * Coroutine exception handler that sends every uncaught coroutine failure to
 * CrashReporter.instance; the constructor takes the key under which it sits in a coroutine
 * context.
 */
package io.bravovia.lib.runtime;

import io.bravovia.lib.core.CrashReporter;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionLogger(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        CrashReporter.instance.report(throwable);
    }
}
