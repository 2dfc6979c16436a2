/*
 * Suspending callback that forwards each TimeoutRequest to the collector's sender and lets
 * dispatch failures propagate.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.location3.TimeoutRequest

class ReportSendLambda(@JvmField val collector: SyncManager) : suspend (TimeoutRequest) -> Unit {

    override suspend fun invoke(request: TimeoutRequest) {
        collector.sender.dispatch(request)
    }
}
