package io.bravovia.lib.flow.switchable;

import io.bravovia.lib.flow.wrap.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Routes every upstream value through a CollectorAdapter wrapped around the caller's
 * collector.
 */
public final class MappedFlow implements Flow {
    public final Flow upstream;

    public MappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new CollectorAdapter(collector), continuation);
        // The suspension marker must be returned as is so the caller resumes later. Any other
        // result means collection finished.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

}
