/*
 * Runs one concurrent profile query per realm in the given scope and returns their results in
 * realm order.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.metrics.event.MetricEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ProfileFetchAllLambda(
    @JvmField val names: List<String>,
    @JvmField val otherNames: List<String>,
    @JvmField val collector: SyncManager,
    @JvmField val info: MetricEvent,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        // Duplicates are kept: names [a, b] with otherNames [b] start three queries and yield
        // three results. Two empty lists yield an empty list.
        val realms = names + otherNames
        val jobs = realms.map { realm -> scope.async(block = ProfileFetchLambda(realm, collector, info)) }
        // awaitAll fails as soon as any query fails, so a single error discards every other
        // result.
        return jobs.awaitAll()
    }
}
