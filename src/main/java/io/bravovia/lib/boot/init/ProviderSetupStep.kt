/*
 * Prepares the inherited defaultTaskRecord for a fetched record: it resolves its session from the
 * sample flag, then starts up and resolves its client from the config. Only after that is a
 * JobRunner handed to the consent channel, holding that record, the context and the callback.
 */
package io.bravovia.lib.boot.init

import android.content.Context
import io.bravovia.lib.fetch.task.handler.BaseRequestHandler
import io.bravovia.lib.core.Failure
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.scheduler.JobRunner
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.bootstrap.Bootstrapper

internal class ProviderSetupStep(
    private val context: Context,
    private val config: ConfigSnapshot,
    bootstrapper: Bootstrapper,
    private val block: ((Failure<Any?>) -> Unit)?
) : BaseRequestHandler(bootstrapper) {

    override suspend fun fetchRecord(record: StorageRecord) {
        defaultTaskRecord.resolveSession(config.sampleFlag)
        defaultTaskRecord.startUp(config)
        defaultTaskRecord.resolveClient(config)
        ConsentDispatcher.channel.process(
            JobRunner(context, config, defaultTaskRecord, block)
        )
    }
}
