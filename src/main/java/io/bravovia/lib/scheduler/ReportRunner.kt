package io.bravovia.lib.scheduler

import android.content.Context
import io.bravovia.lib.boot.init.ProviderSetupStep
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.location2.Span
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

/**
 * The state for a recent stored [config]: the SDK is set up from it without downloading it again
 * (ConfigHandler does the same after its download).
 */
internal class ReportRunner(
    private val context: Context,
    private val config: ConfigSnapshot,
    private val callback: (Span) -> Unit,
    private val bootstrapper: Bootstrapper,
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        ConsentDispatcher.setupOutcome.process(ProviderSetupStep(context, config, bootstrapper, callback))
    }
}
