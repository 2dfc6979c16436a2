package io.bravovia.lib.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/** FlowExtensions.runWithTimeout's body: the block, bounded by timeout ms; on timeout the callback's answer instead. */
class TimedScopeBlock(
    private val timeout: Long,
    private val block: suspend CoroutineScope.() -> Any?,
    private val callback: (TimeoutCancellationException) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        withTimeout(timeout) { block() }
    } catch (e: TimeoutCancellationException) {
        callback(e)
    }
}
