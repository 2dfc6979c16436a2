package io.bravovia.lib.model.stream.sync;

import io.bravovia.lib.task.SuspendTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendSender extends SuspendTask {
    Object sendSuspending(boolean flag, CoroutineContext context, Continuation continuation);
}
