/*
 * Runs a consent-gated fetch. fetchRecord resolves a session, and proceedIfAllowed then calls
 * execute with the repository's hasConsent() result and no cache info. For CallbackHolder tags,
 * fetchDetails also queues a Fetcher on the record's channel.
 */
package io.bravovia.lib.fetch.pipeline.step

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.consent.vendor.ConsentRepository
import io.bravovia.lib.fetch.Fetcher
import io.bravovia.lib.fetch.task.AbstractTask
import io.bravovia.lib.consent.Marker2
import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.runtime.CallbackHolder
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord

class PipelineStep(context: Context) : AbstractTask(Bootstrapper(context), context, {}) {

    override suspend fun fetchRecord(record: StorageRecord) {
        bootstrapper.resolveSession(BooleanHolder(true))

        val consentRepository = ConsentRepository(bootstrapper.session)

        proceedIfAllowed(record, consentRepository)
    }

    suspend fun proceedIfAllowed(record: StorageRecord, repository: Marker2) {
        // These casts throw ClassCastException unless repository is a ConsentRepository and record
        // is a ConsentDispatcher.
        val consentRepository = repository as ConsentRepository
        execute(consentRepository, record as ConsentDispatcher, consentRepository.hasConsent(), null)
    }

    override suspend fun fetchDetails(record: StorageRecord, tag: Tag) {
        // Base handling runs for every tag before the CallbackHolder check.
        super.fetchDetails(record, tag)

        if (tag !is CallbackHolder) return

        // Hand the tag's key and callback on to a new fetch task.
        val messageChannel = (record as ConsentDispatcher).channel()
        // The tag's name becomes the Fetcher's key.
        val fetcher = Fetcher(tag.context, tag.name, tag.callback)
        messageChannel.process(fetcher)
    }
}
