package io.bravovia.lib.cache

import io.bravovia.lib.model.stream.sync.SuspendSender
import kotlinx.coroutines.NonCancellable

internal class SinkSendLambda(
    private val target: SuspendSender,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Each call sends once, always passing false and NonCancellable.
        target.sendSuspending(false, NonCancellable)
    }
}
