package io.bravovia.lib.flow.wrap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Collector that hands each upstream value on to the caller's collector; shared by the flow wrappers. */
public final class CollectorAdapter implements FlowCollector {
    public final FlowCollector downstream;

    public CollectorAdapter(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
