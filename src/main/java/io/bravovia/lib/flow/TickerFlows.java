package io.bravovia.lib.flow;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class TickerFlows {
    /**
     * Wraps a PeriodicFlowStarter built from action and period.
     */
    public static Flow tickerFlow(long period, Function1 action) {
        return FlowKt.flow(new PeriodicFlowStarter(action, period));
    }
}
