package io.bravovia.lib.network.monitor;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedSignalFlow implements Flow {
	public final Flow upstream;

	public MappedSignalFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    // CollectorAdapter sits between upstream and collector. A suspended collect returns the marker
    // unchanged; a finished one returns Unit.
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
