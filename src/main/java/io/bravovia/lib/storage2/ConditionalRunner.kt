/*
 * Completes the shared deferred in one of two ways. If the monitor's vpnCheck returns true, the
 * completion callback goes to CollectAndNotifyLambda inside a nested coroutineScope; otherwise the
 * deferred is completed at once.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.network.monitor.CollectAndNotifyLambda
import io.bravovia.lib.network.monitor.NetworkMonitor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ConditionalRunner(
    private val predicate: NetworkMonitor,
    private val deferred: CompletableDeferred<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = CompleteAction2(deferred)

        if (predicate.vpnCheck()) {
            coroutineScope(CollectAndNotifyLambda(predicate, action))
        } else {
            // Completing right away lets the waiting caller resume without running into its
            // timeout.
            action()
        }
    }
}
