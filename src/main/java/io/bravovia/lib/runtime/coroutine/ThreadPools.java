/*
 * Creates a two-thread fixed pool whose threads come from the default factory, each with an
 * uncaught-exception handler that routes errors to callbacks and, except for null pointer errors,
 * on to a handler looked up per thread. createDefaultExecutor wires this with DefaultHandlerLookup
 * and ErrorSink for both callbacks.
 */
package io.bravovia.lib.runtime.coroutine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public abstract class ThreadPools {
    public static final Thread newThread(Function1 handlerLookup, Function1 onNullPointer, Function1 onError, Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // The handler is looked up once, before the thread's handler is replaced below, and may be
        // null, in which case handleUncaught skips it.
        Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) handlerLookup.invoke(thread);
        thread.setUncaughtExceptionHandler((failedThread, error) -> handleUncaught(onNullPointer, onError, handler, failedThread, error));
        return thread;
    }

    public static ExecutorService createDefaultExecutor() {
        return createExecutor(DefaultHandlerLookup.INSTANCE, ErrorSink.INSTANCE, ErrorSink.INSTANCE);
    }

    public static final ExecutorService createExecutor(Function1 handlerLookup, Function1 onNullPointer, Function1 onError) {
        // Threads are created lazily by the pool, at most two at a time, each through newThread.
        return Executors.newFixedThreadPool(2, runnable -> newThread(handlerLookup, onNullPointer, onError, runnable));
    }

    // Null pointer errors are only reported; other errors also reach the thread's original handler.
    public static final void handleUncaught(Function1 onNullPointer, Function1 onError, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, Thread thread, Throwable throwable) {
        if (throwable instanceof NullPointerException) {
            onNullPointer.invoke(throwable);
            return;
        }
        onError.invoke(throwable);
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
