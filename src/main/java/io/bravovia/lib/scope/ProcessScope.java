package io.bravovia.lib.scope;

import io.bravovia.lib.core2.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.z0;

/**
 * A single shared scope running on DispatcherProvider's default dispatcher.
 */
public final class ProcessScope implements CoroutineScope {

    public static final ProcessScope shared = new ProcessScope();
    public final CoroutineScope scope;

    public ProcessScope() {
        final z0 dispatcher = z0.a;

        this.scope = CoroutineScopeKt.CoroutineScope(DispatcherProvider.defaultDispatcher());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

}
