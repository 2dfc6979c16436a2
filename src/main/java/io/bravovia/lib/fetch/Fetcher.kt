/*
 * Runs one fetch for an optional key by resolving a session, syncing consent without forcing it,
 * and reading the cache info for that key. It then passes the repository and that cache info to
 * the inherited execute step.
 */
package io.bravovia.lib.fetch

import android.content.Context
import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.consent.vendor.ConsentRepository
import io.bravovia.lib.fetch.task.AbstractTask
import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.storage.data.StorageRecord

/**
 * A null callback becomes a no-op lambda, so the base task always receives one.
 */
internal class Fetcher(context: Context, private val key: String?, callback: ((Any?) -> Unit)?) :
    AbstractTask(Bootstrapper(context), context, callback ?: {}) {

    override suspend fun fetchRecord(record: StorageRecord) {
        bootstrapper.resolveSession(BooleanHolder(true))

        // Built only after resolveSession, because it reads bootstrapper.session.
        val consentRepository = ConsentRepository(bootstrapper.session)
        consentRepository.syncConsent(forceUpdate = false)
        val cacheInfo = consentRepository.parseConsentSettings(key)

        execute(consentRepository, record as ConsentDispatcher, isForcedFetch = false, cache = cacheInfo)
    }
}
