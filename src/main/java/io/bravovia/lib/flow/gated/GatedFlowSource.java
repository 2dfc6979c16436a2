package io.bravovia.lib.flow.gated;

import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.core2.Priority0;
import io.bravovia.lib.network.monitor.MappedBatchFlow;
import io.bravovia.lib.network.monitor.NetworkMonitor;
import io.bravovia.lib.location.FlagGuard;
import io.bravovia.lib.storage2.TimeChecks;
import io.bravovia.lib.flow.ConnectionMonitor;
import io.bravovia.lib.flow.TickerFlows;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GatedFlowSource implements ConnectionMonitor {

    public final long startTime;

    public final long endTime;

    public final NetworkMonitor config;

    /**
     * Shared with FlagGuard.withFlag. tryStart reads it to decide whether a Priority0 binding
     * runs.
     */
    public final AtomicBoolean started;

    public GatedFlowSource(long startTime, long endTime, NetworkMonitor config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = config;
        this.started = new AtomicBoolean();
    }

    public final Flow buildFlow() {
        return TickerFlows.tickerFlow(this.endTime, new FetchLambda(this));
    }

    public final Flow createFlow() {
        Flow flow;
        if ((Boolean) this.config.checkVpnActive.invoke()) {
            // Uses batch mapping of connection events, where SwitchableFlowSource maps single
            // cells.
            flow = new MappedBatchFlow(this.config.connectionEvents);
        } else {
            flow = FlowKt.emptyFlow();
        }
        // Passing this source lets every collector of the gated flow reach the same started flag.
        return new GatedFlow(flow, this);
    }

    @Override
    public final long getIntervalMillis() {
        return this.startTime;
    }

    @Override
    public final Flow getEventFlow() {
        // A negative endTime disables the ticker.
        if (TimeChecks.isNonNegative(this.endTime)) {
            return buildFlow();
        }
        return FlowKt.emptyFlow();
    }

    @Override
    public final long getDelayMillis() {
        return this.endTime;
    }

    @Override
    public final Flow getStateFlow() {
        if (TimeChecks.isNonNegative(this.startTime)) {
            return createFlow();
        }
        return FlowKt.emptyFlow();
    }

    // A Priority0 binding is skipped while a run is already in progress
    public static final Object tryStart(GatedFlowSource source, BindingInfo bindingInfo, final Continuation continuation) {
        // Bindings other than Priority0 always reach withFlag. A null return tells the caller the
        // run was skipped.
        if (bindingInfo instanceof Priority0 && source.started.get()) {
            return null;
        }
        // The result may be the coroutine suspension marker.
        return FlagGuard.withFlag(source.started, new CollectLambda(source, bindingInfo), continuation);
    }

}
