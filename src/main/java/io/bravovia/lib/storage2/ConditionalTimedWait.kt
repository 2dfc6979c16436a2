/*
 * Creates a new deferred, launches ConditionalRunner in the given scope to complete it, and waits
 * at most 1595 through awaitWithTimeoutOrNull. Whether the wait finishes or times out, invoke
 * drops the result and returns Unit.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.consent.awaitWithTimeoutOrNull
import io.bravovia.lib.network.monitor.NetworkMonitor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConditionalTimedWait(private val predicate: NetworkMonitor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val conditionalTimedWait = CompletableDeferred<Unit>()
        scope.launch(block = ConditionalRunner(predicate, conditionalTimedWait))
        // Waits a bounded time for the launched runner to complete the deferred
        conditionalTimedWait.awaitWithTimeoutOrNull(1595L)
    }
}
