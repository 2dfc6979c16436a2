/*
 * Picks and submits one background job per call from the stored vendor-list snapshot: execute
 * reads it from the repository, moves it onto the given cache through ContextSwitcher (saving the
 * switched copy), then submits exactly one of ConfigHandler, FlowRunner or ReportRunner to the
 * dispatcher's runner. The constructor's context feeds the default snapshot and the jobs, and
 * callback is handed unchanged to every job.
 */
package io.bravovia.lib.fetch.task

import android.content.Context
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.state.crypto.ConfigBundle
import io.bravovia.lib.state.device.ContextUtils
import io.bravovia.lib.cache.model.PackageId
import io.bravovia.lib.config.ContextSwitcher
import io.bravovia.lib.fetch.task.handler.BaseRequestHandler
import io.bravovia.lib.consent.vendor.ConsentRepository
import io.bravovia.lib.consent.Marker2
import io.bravovia.lib.dao2.ConfigHandler
import io.bravovia.lib.dao2.flow.runner.FlowRunner
import io.bravovia.lib.location2.Span
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.scheduler.ReportRunner

abstract class AbstractTask(
        bootstrap: Bootstrapper,
        val context: Context,
        val callback: ((Span) -> Unit)
) : BaseRequestHandler(bootstrap) {

    suspend fun execute(
            storage: Marker2,
            rateLimitStrategy: ConsentDispatcher,
            isForcedFetch: Boolean,
            cache: CacheInfo?
    ) {
        // storage must be a ConsentRepository; any other Marker2 makes this cast throw
        // ClassCastException.
        val androidStorage = storage as ConsentRepository

        // read the stored snapshot, if any
        val vendorListSnapshot = androidStorage.fetchVendorList()

        // move a stored snapshot to the given cache; a switched snapshot is saved
        val configStorage = vendorListSnapshot?.let { cs ->
            ContextSwitcher.runInContext(cs, cache) { updated ->
                androidStorage.saveVendorList(updated)
            }
        }

        // Null only when nothing was stored, since runInContext always returns a snapshot.
        if (configStorage == null) {

            // nothing stored: build a default snapshot for this app

            val preStorage = ConfigBundle(null, null, null, null, null, null, null, null, null)
            // The default snapshot is keyed by the app's version and package name.
            val defaultContext = ContextUtils.getAppVersion(context).let { PackageId(it, context.packageName) }
            val defaultConfig = preStorage.build(defaultContext, null)
            val config = defaultConfig.copyWithDifferentContext(cache)
            val e = ConfigHandler(context, config, bootstrap, callback)
            rateLimitStrategy.runner().submit(e)
        }
        else {
            // A forced fetch ignores the snapshot's age and runs FlowRunner.
            if (isForcedFetch) {

                val e = FlowRunner(bootstrap, callback)
                rateLimitStrategy.runner().submit(e)
            }
            else {
                // time of the last update, if any
                val lastUpdated = androidStorage.fetchLastUpdated()

                // Age of the snapshot in milliseconds since its last sync.
                val timeSinceLastUpdated = System.currentTimeMillis() - configStorage.syncedAtEpochMillis

                // a recent snapshot with no newer update is reported, otherwise it is handled again
                if (timeSinceLastUpdated < 261423489L && lastUpdated?.let { it > configStorage.syncedAtEpochMillis } != true) {

                    // Chosen when the age is under 261423489 ms and lastUpdated is null or not
                    // after syncedAtEpochMillis; for example, a snapshot synced at 1000 with
                    // lastUpdated 1500 goes to ConfigHandler instead.
                    val e = ReportRunner(context, configStorage, callback, bootstrap)
                    rateLimitStrategy.runner().submit(e)
                }
                else {
                    val e = ConfigHandler(context, configStorage, bootstrap, callback)
                    rateLimitStrategy.runner().submit(e)
                }
            }
        }
    }
}
