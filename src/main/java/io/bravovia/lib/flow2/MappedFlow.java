/*
 * Flow that wraps every collector in a new CollectorAdapter before collecting upstream, so
 * downstream sees only what the adapter passes on.
 */
package io.bravovia.lib.flow2;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
	public final Flow upstream;

	public MappedFlow(Flow flow)
{
    upstream = flow;
}

	@Override
	public final Object collect( FlowCollector collector, Continuation continuation) {
    Object collect = upstream.collect(new CollectorAdapter(collector), continuation);
    // The suspension marker passes through unchanged; completion becomes Unit.
    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
}
}
