/*
 * Handles a storage record by starting the bootstrapper with the held settings and requesting a
 * newer config snapshot. It stores that snapshot as the vendor list and queues a provider setup
 * step built from it. The callback is passed on to that setup step and is not called here.
 */
package io.bravovia.lib.dao2

import android.content.Context
import io.bravovia.lib.boot.init.ProviderSetupStep
import io.bravovia.lib.consent.vendor.ConsentRepository
import io.bravovia.lib.core.Failure
import io.bravovia.lib.fetch.task.handler.BaseRequestHandler
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.storage.data.StorageRecord

internal class ConfigHandler(
    private val context: Context,
    private val settings: ConfigSnapshot,
    config: Bootstrapper,
    private val callback: (Failure<Any?>) -> Unit
) : BaseRequestHandler(config) {

    override suspend fun fetchRecord(record: StorageRecord) =
        with(bootstrapper) {
            startUp(settings)
            // Falls back to the current settings when no newer snapshot is returned
            val snapshot = request.sendRequest(settings.cacheInfo) ?: settings
            // Runs before the setup step is queued, so the vendor list for the chosen snapshot is
            // already saved when the step is handed to the dispatcher.
            ConsentRepository(appContext).saveVendorList(snapshot)
            ConsentDispatcher.setupOutcome.process(
                ProviderSetupStep(context, snapshot, bootstrapper, callback)
            )
        }
}
