/*
 * Retry-backed stage that hands a RequestProcessor to the record's message channel. The processor
 * is built from this stage's config, bootstrapper, data source, callback and metric sample.
 */
package io.bravovia.lib.fetch.pipeline

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.core.coroutines.flow.DataSource
import io.bravovia.lib.dao2.process.RequestProcessor
import io.bravovia.lib.fetch.task.handler.RetryRequestHandler
import io.bravovia.lib.metrics.MetricSample
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage.data.StorageRecord

/**
 * The config, bootstrapper and data source go to RetryRequestHandler. fetchRecord reads them back
 * through the inherited config, bootstrapper and policy members.
 */
internal class PipelineStage(
    private val context: Context,
    config: ConfigSnapshot,
    private val policy2: MetricSample,
    bootstrapper: Bootstrapper,
    policy: DataSource,
    private val callback: ((Any?) -> Unit)?
) : RetryRequestHandler(bootstrapper, config, 4, policy) {

    override suspend fun fetchRecord(record: StorageRecord) {
        // The cast throws ClassCastException unless the record is a ConsentDispatcher.
        val messageChannel = (record as ConsentDispatcher).channel()
        val nextTask = RequestProcessor(config, bootstrapper, policy, callback, policy2)
        messageChannel.process(nextTask)
    }
}
