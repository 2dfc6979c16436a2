/*
 * Singleton exception handler that forwards every context operation and handleException to the
 * handler from CoroutineScopes.getExceptionHandler, read once when the class loads. Because fold
 * and plus are forwarded, adding INSTANCE to a context puts the delegate itself there, not this
 * wrapper.
 */
package io.bravovia.lib.runtime.coroutine;

import io.bravovia.lib.runtime.CoroutineScopes;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ScopeContext implements CoroutineExceptionHandler {
    public static final ScopeContext INSTANCE = new ScopeContext();
    /**
     * Reading it here forces the lazy handler in CoroutineScopes to be built when this class first
     * loads.
     */
    public final CoroutineExceptionHandler delegate = CoroutineScopes.getExceptionHandler();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        this.delegate.handleException(context, throwable);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
