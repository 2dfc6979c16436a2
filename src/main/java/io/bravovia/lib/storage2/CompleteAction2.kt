/*
 * Turns a deferred into a plain callback; calls after the first have no effect.
 */
package io.bravovia.lib.storage2

import kotlinx.coroutines.CompletableDeferred

internal class CompleteAction2(private val deferred: CompletableDeferred<Unit>) : () -> Unit {
    override fun invoke() {
        deferred.complete(Unit)
    }
}
