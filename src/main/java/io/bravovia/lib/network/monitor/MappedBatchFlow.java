package io.bravovia.lib.network.monitor;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedBatchFlow implements Flow {
	public final Flow upstream;

	public MappedBatchFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    // Upstream values reach collector only through CollectorAdapter. Returning the suspension
    // marker lets the caller suspend; otherwise the result is Unit.
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
