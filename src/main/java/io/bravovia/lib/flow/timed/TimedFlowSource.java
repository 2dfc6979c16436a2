package io.bravovia.lib.flow.timed;

import io.bravovia.lib.signal.cell.TelephonyInfoProvider;
import io.bravovia.lib.storage2.TimeChecks;
import io.bravovia.lib.flow.ConnectionMonitor;
import io.bravovia.lib.flow.TickerFlows;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * startTime is reported as the interval and endTime as the delay. endTime also sets the ticker
 * period.
 */
public final class TimedFlowSource implements ConnectionMonitor {
    public final long startTime;
    public final long endTime;
    public final TelephonyInfoProvider source;

    public final Flow createFlow() {
        return TickerFlows.tickerFlow(endTime, new CacheFetchSuspend(this));
    }

    public TimedFlowSource(long startTime, long endTime, TelephonyInfoProvider telephonyInfoProvider) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = telephonyInfoProvider;
    }

    @Override
    public final long getIntervalMillis() {
        return this.startTime;
    }

    @Override
    public final Flow getEventFlow() {
        // A negative endTime turns the event flow off entirely.
        if (TimeChecks.isNonNegative(this.endTime)) {
            return createFlow();
        }
        return FlowKt.emptyFlow();
    }

    @Override
    public final long getDelayMillis() {
        return this.endTime;
    }

    @Override
    public final Flow getStateFlow() {
        // Both branches return an empty flow, so this source never emits state, whatever startTime
        // holds.
        if (TimeChecks.isNonNegative(this.startTime)) {
            return FlowKt.emptyFlow();
        }
        return FlowKt.emptyFlow();
    }

}
