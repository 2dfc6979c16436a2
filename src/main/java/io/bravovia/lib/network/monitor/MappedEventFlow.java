package io.bravovia.lib.network.monitor;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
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
    // Values pass through CollectorAdapter on their way to collector. The suspension marker is
    // kept so callers suspend; completion yields Unit.
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
