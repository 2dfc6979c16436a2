/*
 * Collector that flattens a stream of flows. Each emitted value is cast to Flow and collected in
 * full into downstream before emit completes, so inner flows arrive one after another.
 */
package io.bravovia.lib.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class UnwrappingCollector implements FlowCollector {
	public final FlowCollector downstream;

	public UnwrappingCollector(FlowCollector collector)
{
    downstream = collector;
}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
    // A value that is not a Flow fails here with a ClassCastException.
    Flow flow = (Flow) obj;
    FlowCollector collector = downstream;
    Object result = FlowKt.emitAll(collector, flow, continuation);
    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    return result == suspended ? result : Unit.INSTANCE;
}
}
