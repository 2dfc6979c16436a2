package io.bravovia.lib.task;

import kotlin.coroutines.Continuation;

/**
 * execute takes a Continuation, so it may return the coroutine suspension marker.
 */
public interface SuspendTask {
    Object execute(Continuation continuation);
}
