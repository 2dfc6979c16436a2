package io.bravovia.lib.network.monitor

import kotlinx.coroutines.CoroutineScope

/** Collects the monitor's connection events and runs the action on each one (ConditionalRunner). */
class CollectAndNotifyLambda(
    private val monitor: NetworkMonitor,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        monitor.connectionEvents.collect { action() }
    }
}
