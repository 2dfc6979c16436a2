/*
 * Answers every RemoteDecodingService call with a fixed result and keeps no state. Single and
 * paged fetches fail with a ConfigException outcome, and the send calls return null. Only
 * fetchPending builds anything: a ListEntity stamped with the current time.
 */
package io.bravovia.lib.events

import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.state3.CoroutineValue
import io.bravovia.lib.task.error.ConfigException
import io.bravovia.lib.model.list.ListEntity
import io.bravovia.lib.storage2.RemoteDecodingService
import io.bravovia.lib.location2.ErrorFactory
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.boot.time.DateFormats

/**
 * [RemoteDecodingService] that stores nothing and answers with empty or failed results.
 */
class DefaultStore : RemoteDecodingService {
    override suspend fun fetchCurrent(): Any =
        ErrorFactory.createErrorNow(ConfigException())

    override suspend fun fetchById(id: Long): Any =
        ErrorFactory.createErrorNow(ConfigException())

    /**
     * Returns an empty list rather than an error, so callers see no items instead of a failure.
     */
    override suspend fun fetchAll(): Any = emptyList<String>()
    override suspend fun uploadBatch(type: BindingInfo, items: CoroutineValue): Any? = null
    override suspend fun submitBatch(type: BindingInfo, items: CoroutineValue): Any? = null
    override suspend fun sendRequest(record: CacheInfo): Any? = null
    override suspend fun fetchPage(
        page: Int,
        kinds: List<*>,
        since: Long,
        offset: Int?,
        ids: List<*>
    ): Any = ErrorFactory.createErrorNow(ConfigException())

    override suspend fun fetchPending(): Any {
        // The same millisecond value feeds both the raw timestamp and its formatted date, so the
        // two always agree.
        val now = System.currentTimeMillis()
        return ListEntity(0, null, now, DateFormats.formatDate(now), null, "", null, null)
    }

    override suspend fun execute(): Boolean = true
}
