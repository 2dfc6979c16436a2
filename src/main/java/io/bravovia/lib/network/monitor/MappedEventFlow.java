package io.bravovia.lib.network.monitor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedEventFlow implements Flow {
	public final Flow upstream;

	public MappedEventFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    // Values pass through ConsentTypeFilter on their way to collector. The suspension marker is
    // kept so callers suspend; completion yields Unit.
    Object collect = upstream.collect(new ConsentTypeFilter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
