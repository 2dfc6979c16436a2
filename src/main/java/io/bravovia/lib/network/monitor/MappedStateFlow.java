package io.bravovia.lib.network.monitor;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedStateFlow implements Flow {
	public final Flow upstream;

	public MappedStateFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    // CollectorAdapter wraps collector for each collection. The suspension marker must pass
    // through as is; every completed collection yields Unit.
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
