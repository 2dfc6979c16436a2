package io.bravovia.lib.network.monitor;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedCellFlow implements Flow {
	public final Flow upstream;

	public MappedCellFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    // Each upstream value goes through CollectorAdapter before reaching collector; a suspension
    // marker is returned unchanged, anything else becomes Unit.
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
