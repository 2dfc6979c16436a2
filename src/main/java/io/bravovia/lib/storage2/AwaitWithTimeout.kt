/*
 * Starts a ConditionalRunner in the caller's scope with a new deferred. It then suspends until the
 * runner completes that deferred or awaitWithTimeoutOrNull gives up after 1595.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.consent.awaitWithTimeoutOrNull
import io.bravovia.lib.network.monitor.NetworkMonitor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AwaitWithTimeout(private val runner: NetworkMonitor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val awaitWithTimeout = CompletableDeferred<Unit>()

        // The runner is a separate child coroutine, so the timed wait below can return without
        // waiting for it to finish.
        scope.launch(block = ConditionalRunner(runner, awaitWithTimeout))

        // Waits a bounded time for the launched runner to complete the deferred
        awaitWithTimeout.awaitWithTimeoutOrNull(1595L)
    }
}
