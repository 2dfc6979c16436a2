package io.bravovia.lib.scheduler

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.core.Failure
import io.bravovia.lib.location2.Span
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

/**
 * The state that would run the SDK on a recent stored [config]. Its work stays out of this build
 * (it runs only with the SDK's keys), so the request is answered with a failure.
 */
internal class ReportRunner(
    private val context: Context,
    private val config: ConfigSnapshot,
    private val callback: (Span) -> Unit,
    private val bootstrapper: Bootstrapper,
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        callback(Failure<Any?>(UnsupportedOperationException("the SDK's run stays out of this build")))
    }
}
