package io.bravovia.lib.scheduler

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.core.Failure
import io.bravovia.lib.model.ConsentRecord
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

/**
 * The state that schedules the SDK's periodic job for [config], every poll interval of its
 * tracking settings; a failure goes to [block].
 */
internal class JobRunner(
    private val context: Context,
    private val config: ConfigSnapshot,
    private val bootstrapper: Bootstrapper,
    private val block: ((Failure<Any?>) -> Unit)?,
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        val interval = config.flags.pollIntervalMillis
        runCatching {
            requireNotNull(interval) { "no poll interval" }
            AlarmScheduler(context, interval) {}.scheduleRepeating(interval, ConsentRecord(null))
        }.onFailure { block?.invoke(Failure<Any?>(it)) }
    }
}
