package io.bravovia.lib.cellinfo;

import io.bravovia.lib.task.SuspendTask;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FlowSource extends SuspendTask {
    Object fetchOnce(Continuation continuation);
    Flow getStates();
    Flow observeItems(long intervalMillis);
}
