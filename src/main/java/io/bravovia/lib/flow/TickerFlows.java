package io.bravovia.lib.flow;

import kotlin.jvm.functions.l;

import kotlinx.coroutines.flow.g;
import kotlinx.coroutines.flow.i;

public abstract class TickerFlows {
    /**
     * Wraps a PeriodicFlowStarter built from action and period, passing null as its third
     * argument.
     */
    public static g tickerFlow(long period, l action) {
        return i.v(new PeriodicFlowStarter(action, period, null));
    }
}
