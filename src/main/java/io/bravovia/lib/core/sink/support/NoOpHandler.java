/*
 * ActionHandler that ignores every call: reset does nothing, and process completes at once with
 * Unit without suspending or touching the continuation.
 */
package io.bravovia.lib.core.sink.support;

import io.bravovia.lib.cache.ErrorState;
import io.bravovia.lib.runtime.ActionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpHandler implements ActionHandler {
    @Override
    public final void reset() {
    }

    @Override
    public final Object process(ErrorState error, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
