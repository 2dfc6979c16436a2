/*
 * Declares a suspending-style process step taking an ErrorState, plus a reset hook.
 */
package io.bravovia.lib.runtime;

import io.bravovia.lib.cache.ErrorState;

import kotlin.coroutines.Continuation;

public interface ActionHandler {
    Object process(ErrorState errorState, Continuation continuation);

    void reset();
}
