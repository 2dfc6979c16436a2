package io.bravovia.lib.location.sync

import io.bravovia.lib.cache.DispatchGate
import io.bravovia.lib.core.sink.support.ResultReporter
import kotlinx.coroutines.CoroutineScope

/**
 * PubReceiver's work for each alarm, which AlarmScheduler sets below API 23 in place of the
 * periodic job: the same run through the gate as MoneJobService's; a failure is reported.
 */
internal class ClearCacheCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResultReporter.reportIfFailed(runCatching { DispatchGate.instance.acquireAndRun(allowRetry = true) })
    }
}
