package io.bravovia.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Body of TickerFlows.tickerFlow: emits the action's result, waits period ms, and again, while collected. */
class PeriodicFlowStarter(
    private val action: suspend () -> Any?,
    private val period: Long,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        while (true) {
            collector.emit(action())
            delay(period)
        }
    }
}
