/*
 * Maps the collector's cache() answer to a cache status: false gives Completed, and true gives
 * Pending.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.cache.Completed
import io.bravovia.lib.cache.Pending

class EnabledStateProvider(@JvmField val collector: SyncManager) : () -> Any {

    override fun invoke(): Any {
        val tracker = collector.cache()
        return when (tracker) {
            true -> Pending.INSTANCE
            false -> Completed.INSTANCE
            else -> Pending.INSTANCE
        }
    }
}
