/*
 * Reports the stored error through the optional callback when a record is fetched. Detail fetches
 * retry setup by queuing a JobRunner on the shared dispatcher. The attempt counter lives on
 * ConsentDispatcher, so every RetryHandler shares it and can exhaust it.
 */
package io.bravovia.lib.dao2

import android.content.Context
import io.bravovia.lib.core.Failure
import io.bravovia.lib.runtime.CallbackHolder
import io.bravovia.lib.fetch.task.handler.BaseRequestHandler
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.scheduler.JobRunner
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord
import kotlinx.coroutines.delay

internal class RetryHandler(
    private val context: Context,
    private val settings: ConfigSnapshot,
    config: Bootstrapper,
    private val error: Throwable,
    private val callback: ((Failure<Any?>) -> Unit)?
) : BaseRequestHandler(config) {

    override suspend fun fetchRecord(record: StorageRecord) {
        callback?.invoke(Failure(error))
    }

    override suspend fun fetchDetails(record: StorageRecord, tag: Tag) {
        super.fetchDetails(record, tag)
        // Only tags that carry a callback go on, because both the retry and the final failure
        // report through tag.callback.
        if (tag !is CallbackHolder) return
        with(ConsentDispatcher) {
            // Retry after a fixed pause until the configured limit is reached, then report failure
            if (attempts < settings.timing.count) {
                attempts++
                delay(4985)
                setupOutcome.process(
                    JobRunner(
                        context,
                        settings,
                        bootstrapper,
                        tag.callback
                    )
                )
            } else {
                // Resets the counter before failing, so later runs count from zero again. With
                // count 3, calls at attempts 0, 1 and 2 retry, and the call at attempts 3 fails.
                attempts = 0
                tag.callback(Failure<Any?>(RuntimeException()))
            }
        }
    }
}
