/*
 * Single-realm query started by ProfileFetchAllLambda. It ignores the scope and asks the collector
 * for a remote query at ConsentRecord.HIGH, passing the event's size and its own realm name.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.metrics.event.MetricEvent
import io.bravovia.lib.events.defaults.ConsentRecord
import kotlinx.coroutines.CoroutineScope

class ProfileFetchLambda(
    @JvmField val name: String,
    @JvmField val collector: SyncManager,
    @JvmField val info: MetricEvent,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        collector.runRemoteQuery(info = info.size, type = ConsentRecord.HIGH, realm = name)
}
