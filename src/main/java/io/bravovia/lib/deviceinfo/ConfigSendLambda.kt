/*
 * Suspending callback that hands each ConfigFetchAction to the collector's sender. It finishes
 * when dispatch returns and lets any exception propagate.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.task2.ConfigFetchAction

class ConfigSendLambda(@JvmField val collector: SyncManager) : suspend (ConfigFetchAction) -> Unit {

    override suspend fun invoke(request: ConfigFetchAction) {
        collector.sender.dispatch(request)
    }
}
