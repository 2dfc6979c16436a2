/*
 * A Flow that collects its upstream through a CollectorAdapter built around the caller's
 * collector.
 */
package io.bravovia.lib.flow.wrap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {

    public final Flow upstream;

    public FlowCollectorWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new CollectorAdapter(collector), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends and resumes later; any
        // finished result is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
