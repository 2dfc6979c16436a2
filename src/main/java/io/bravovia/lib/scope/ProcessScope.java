package io.bravovia.lib.scope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A single shared scope running on the default dispatcher.
 */
public final class ProcessScope implements CoroutineScope {

    public static final ProcessScope shared = new ProcessScope();
    public final CoroutineScope scope;

    public ProcessScope() {
        final Dispatchers dispatcher = Dispatchers.INSTANCE;

        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.getDefault());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

}
