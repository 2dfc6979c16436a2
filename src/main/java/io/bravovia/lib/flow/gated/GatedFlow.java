package io.bravovia.lib.flow.gated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Like MappedFlow, but each MappingCollector also gets the owning source.
 */
public final class GatedFlow implements Flow {
    public final Flow upstream;
    public final GatedFlowSource gate;

    public GatedFlow(Flow upstream, GatedFlowSource gatedFlowSource) {
        this.upstream = upstream;
        this.gate = gatedFlowSource;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new MappingCollector(collector, this.gate), continuation);
        // The suspension marker must be passed back unchanged so the caller resumes later.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

}
