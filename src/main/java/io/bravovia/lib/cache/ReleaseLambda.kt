/*
 * Suspending callback that sends true through the SuspendSender, passing NonCancellable as the
 * second argument.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.model.stream.sync.SuspendSender

import kotlinx.coroutines.NonCancellable

class ReleaseLambda(private val flow: SuspendSender) {
    suspend operator fun invoke() {
        flow.sendSuspending(true, NonCancellable)
    }
}
