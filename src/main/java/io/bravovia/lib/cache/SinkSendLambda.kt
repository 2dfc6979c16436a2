package io.bravovia.lib.cache

import io.bravovia.lib.model.stream.sync.SuspendSender
import kotlinx.coroutines.k2

internal class SinkSendLambda(
    private val target: SuspendSender,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Each call sends once, always passing false and k2.b.
        target.sendSuspending(false, k2.b)
    }
}
