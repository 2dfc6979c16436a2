package io.bravovia.lib.scheduler

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.core.Failure
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

/**
 * The state that would schedule the SDK's collection jobs for [config]. The scheduler stays out of
 * this build (it runs only with the SDK's keys), so the request is answered with a failure.
 */
internal class JobRunner(
    private val context: Context,
    private val config: ConfigSnapshot,
    private val bootstrapper: Bootstrapper,
    private val block: ((Failure<Any?>) -> Unit)?,
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        block?.invoke(Failure<Any?>(UnsupportedOperationException("job scheduling stays out of this build")))
    }
}
