package io.bravovia.lib.flow.switchable;

import io.bravovia.lib.network.monitor.MappedCellFlow;
import io.bravovia.lib.network.monitor.NetworkMonitor;
import io.bravovia.lib.storage2.TimeChecks;
import io.bravovia.lib.flow.ConnectionMonitor;
import io.bravovia.lib.flow.TickerFlows;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Ticks like the timed source, but its state comes from the network monitor's connection events.
 */
public final class SwitchableFlowSource implements ConnectionMonitor {
    public final long startTime;
    public final long endTime;
    public final NetworkMonitor config;

    public SwitchableFlowSource(long startTime, long endTime, NetworkMonitor config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = config;
    }

    public final Flow buildFlow() {
        return TickerFlows.tickerFlow(this.endTime, new RequestedPermissionsEvent(this));
    }

    public final Flow createFlow() {
        Flow flow;
        // checkVpnActive is read once per createFlow call, so each flow keeps the answer it saw at
        // creation. The cast unboxes, so a null result throws.
        if ((Boolean) this.config.checkVpnActive.invoke()) {
            flow = new MappedCellFlow(this.config.connectionEvents);
        } else {
            flow = FlowKt.emptyFlow();
        }
        // Even the empty upstream is wrapped, so collectors always see MappedFlow.
        return new MappedFlow(flow);
    }

    @Override
    public final long getIntervalMillis() {
        return this.startTime;
    }

    @Override
    public final Flow getEventFlow() {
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
        // A negative startTime disables state and skips the checkVpnActive call.
        if (TimeChecks.isNonNegative(this.startTime)) {
            return createFlow();
        }
        return FlowKt.emptyFlow();
    }

}
