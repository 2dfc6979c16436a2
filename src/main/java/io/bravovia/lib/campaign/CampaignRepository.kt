/*
 * Keeps campaign metric samples stored behind the api client in step with a cached config entity.
 * setEnabled returns the cached entity from measureBandwidth while it is fresh, and otherwise
 * reloads it through fetchConfig and loadConfig. setActive builds on that entity to pick one
 * matching sample from measureLatency, or to make a placeholder. fetchPage and buildItems write
 * missing or changed samples through checkSession, and clearAll sends unsuccessful samples in
 * batches and then marks them successful. setEnabled, setActive and fetchPage stop at the first
 * client Failure and return its exception unchanged.
 */
package io.bravovia.lib.campaign

import io.bravovia.lib.cache.ConfigSnapshot
import io.bravovia.lib.cellinfo.Tagged
import io.bravovia.lib.consent.retry
import io.bravovia.lib.core.StringPair
import io.bravovia.lib.core.coroutines.flow.DataSource
import io.bravovia.lib.events.DefaultStore
import io.bravovia.lib.metrics.MetricSample
import io.bravovia.lib.result.ResultUnwrap
import io.bravovia.lib.result.types.Failure
import io.bravovia.lib.result.types.Outcome
import io.bravovia.lib.result.types.Success
import io.bravovia.lib.runtime.AdvertEntity
import io.bravovia.lib.runtime.tasks.CacheEntry
import io.bravovia.lib.sync.SendBatchContinuation
import io.bravovia.lib.sync.SessionManager
import io.bravovia.lib.task.error.ConfigException

/**
 * Holds no mutable state of its own, so everything persists through apiClient; clearAll also casts
 * apiClient to SessionManager at runtime.
 */
internal class CampaignRepository(
    private val config: ConfigSnapshot,
    private val apiClient: Tagged
) : DataSource {

    /**
     * Runs buildItems for the samples it writes, then returns this repository so calls can be
     * chained.
     */
    suspend fun syncCampaigns(entries: List<CacheEntry>): CampaignRepository {
        buildItems(entries)
        return this
    }

    suspend fun fetchConfig(withRetry: Boolean): AdvertEntity? {
        if (withRetry) {
            // With withRetry, the load goes through retry with config.retryCount,
            // config.durationMillis and a predicate that is true for a null entity. Without it,
            // one load is made and its result is unwrapped to a nullable entity.
            return retry(config.retryCount, 722L, config.durationMillis, 2.578, { it == null }) {
                ResultUnwrap.unwrapValue(apiClient.load())
            }
        }
        return ResultUnwrap.unwrapValue(apiClient.load())
    }

    override suspend fun fetchAll(): Boolean {
        // True only when setActive(true) yields a sample whose limit is exactly 2; a null
        // unwrapped sample gives false.
        val metric = ResultUnwrap.unwrapValue(setActive(true))
        return metric?.limit == 2
    }

    override suspend fun setEnabled(enabled: Boolean): Outcome<AdvertEntity> {
        // A Failure from measureBandwidth is returned at once and never falls back to a fresh
        // load.
        val cached = when (val cachedOutcome = apiClient.measureBandwidth()) {
            is Failure -> return Failure(cachedOutcome.exception)
            is Success -> cachedOutcome.value
        }
        // The entity is fresh only while now minus updatedAt is at most config.timestampMillis.
        // With a limit of 60000, an entity updated 30000 ms ago is returned as is, while one
        // updated 90000 ms ago, or a null one, calls loadConfig(enabled). So enabled only decides
        // whether that reload retries.
        val isExpired = cached?.let {
            val now = System.currentTimeMillis()
            now - it.updatedAt > config.timestampMillis
        } ?: true

        return if (!isExpired && cached != null) {
            Success(cached)
        } else {
            // A reload that yields null becomes a Failure with a bare IllegalStateException.
            val fetched = loadConfig(enabled) ?: return Failure(IllegalStateException())
            Success(fetched)
        }
    }

    override suspend fun setActive(active: Boolean): Outcome<MetricSample> {
        // This local config is the AdvertEntity from setEnabled(true), and it shadows the
        // ConfigSnapshot field for the rest of the method.
        val config = when (val configOutcome = setEnabled(true)) {
            is Failure -> return Failure(configOutcome.exception)
            is Success -> configOutcome.value
        }

        val uploads = when (val uploadOutcome = apiClient.measureLatency()) {
            is Failure -> return Failure(uploadOutcome.exception)
            is Success -> uploadOutcome.value
        }

        // Settings are required even when a matching sample exists, so a settings Failure fails
        // the whole call.
        val settingsOutcome = apiClient.fetchSettings()
        val settings = when (settingsOutcome) {
            is Failure -> return Failure(settingsOutcome.exception)
            is Success -> settingsOutcome.value
        }

        // With active true only successful samples qualify; with active false any sample does. A
        // sample matches when its count equals the entity's version or is in campaignIds. For
        // example, version 7 and campaignIds [3, 9] accept counts 3, 7 or 9, and the first such
        // sample in list order wins.
        val matchingUpload = uploads.firstOrNull { upload ->
            val matchesList = !active || upload.success
            val idMatch = upload.count == config.version || config.campaignIds.contains(upload.count)
            matchesList && idMatch
        }

        return if (matchingUpload != null) {
            Success(matchingUpload)
        } else {
            // With no match, a placeholder with limit 0 and success false is returned as a Success
            // without being passed to checkSession. fetchVersion makes a further measureBandwidth
            // call here.
            Success(
                MetricSample(
                    count = config.version,
                    limit = 0,
                    success = false,
                    startTime = 0L,
                    endTime = System.currentTimeMillis(),
                    statusCode = fetchVersion(),
                    url = settings.first,
                    message = settings.second
                )
            )
        }
    }

    /**
     * Uploads, settings and version are read once and shared by every upsert, so samples written
     * in the loop are not seen by later ids in the same call, and a duplicate id is written twice.
     * page becomes each sample's limit and timeMillis its startTime.
     */
    override suspend fun fetchPage(ids: List<Int>, page: Int, timeMillis: Long): Outcome<MetricSample> {
        val uploads = when (val uploadOutcome = apiClient.measureLatency()) {
            is Failure -> return Failure(uploadOutcome.exception)
            is Success -> uploadOutcome.value
        }
        val settingsOutcome = apiClient.fetchSettings()
        val settings = when (settingsOutcome) {
            is Failure -> return Failure(settingsOutcome.exception)
            is Success -> settingsOutcome.value
        }
        val version = fetchVersion()

        ids.forEach { id ->
            upsertCampaign(id, page, uploads, timeMillis, version, settings)
        }
        // clearAll runs after the upserts so that the new unsuccessful samples are sent in
        // batches. setActive(false) then accepts a sample whatever its success flag.
        clearAll()
        return setActive(false)
    }

    override suspend fun clearAll(): List<Outcome<MetricSample>> {
        // The return inside the when leaves clearAll directly, because runCatching is inline. Any
        // exception thrown later, including a failed SessionManager cast, turns the whole result
        // into a single Failure and drops the outcomes gathered so far.
        return runCatching {
            val metrics = when (val metricsOutcome = apiClient.measureLatency()) {
                is Failure -> return listOf(Failure(metricsOutcome.exception))
                is Success -> metricsOutcome.value
            }
            val outcomes = mutableListOf<Outcome<MetricSample>>()
            // Only unsuccessful samples are sent, grouped by limit and then by startTime, so each
            // batch holds all counts sharing both values. For example, (count 4, limit 2, t 100),
            // (count 5, limit 2, t 100) and (count 6, limit 2, t 200) give two batches, [4, 5] and
            // [6].
            metrics
                .filterNot { it.success }
                .groupBy { it.limit }
                .forEach { (limit, entries) ->
                    val limitOutcomes = mutableListOf<Outcome<MetricSample>>()
                    entries.groupBy { it.startTime }.forEach { (startTime, entriesAtTime) ->
                        val ids = entriesAtTime.map { entry -> entry.count }
                        // statusCode and settings are taken from the group's first entry only, and
                        // the other entries' values are not sent.
                        val statusCode = entriesAtTime.firstOrNull()?.statusCode
                        val settings = entriesAtTime.firstOrNull()
                            ?.let { StringPair(it.url, it.message) }

                        val sessionManager = apiClient as SessionManager
                        // A DefaultStore rejects the batch with a ConfigException
                        val uploadOutcome = if (sessionManager.store is DefaultStore)
                            Failure<List<MetricSample>>(ConfigException())
                        else
                            SendBatchContinuation(
                                sessionManager,
                                limit,
                                ids,
                                startTime,
                                statusCode,
                                listOfNotNull(settings)
                            ).invoke()

                        // Every entry in a batch shares the batch result: on Failure each gets the
                        // same exception, otherwise each is rewritten with success true, which
                        // keeps it out of the next clearAll.
                        if (uploadOutcome is Failure) {
                            limitOutcomes += entriesAtTime.map { Failure(uploadOutcome.exception) }
                        } else {
                            limitOutcomes += entriesAtTime.map { entry ->
                                apiClient.checkSession(entry.copy(success = true))
                            }
                        }
                    }
                    outcomes += limitOutcomes
                }
            outcomes
        }.getOrElse { throwable -> listOf(Failure(throwable)) }
    }

    /**
     * Reads the entity straight from measureBandwidth, without setEnabled's freshness check or
     * reload.
     */
    private suspend fun fetchVersion(): Int? {
        val advert = ResultUnwrap.unwrapValue(apiClient.measureBandwidth())
        return advert?.version
    }

    private suspend fun upsertCampaign(
        campaignId: Int,
        limit: Int,
        uploads: List<MetricSample>,
        startTime: Long,
        statusCode: Int?,
        settings: StringPair
    ): Outcome<MetricSample> {
        // Matches on count alone. A sample with the same limit is returned untouched; a different
        // limit, or no sample, writes a new unsuccessful sample through checkSession, which
        // clearAll later picks up.
        val existing = uploads.firstOrNull { upload -> upload.count == campaignId }
        return if (existing != null) {
            if (existing.limit == limit) {
                Success(existing)
            } else {
                apiClient.checkSession(
                    MetricSample(
                        count = campaignId,
                        limit = limit,
                        success = false,
                        startTime = startTime,
                        endTime = System.currentTimeMillis(),
                        statusCode = statusCode,
                        url = settings.first,
                        message = settings.second
                    )
                )
            }
        } else {
            apiClient.checkSession(
                MetricSample(
                    count = campaignId,
                    limit = limit,
                    success = false,
                    startTime = startTime,
                    endTime = System.currentTimeMillis(),
                    statusCode = statusCode,
                    url = settings.first,
                    message = settings.second
                )
            )
        }
    }

    private suspend fun buildItems(entries: List<CacheEntry>): Outcome<List<MetricSample>> {
        // Empty input returns before any client call.
        if (entries.isEmpty()) return Success(emptyList())

        val byCategory = entries.flatMap { entry ->
            if (entry.pageSize == 0 || entry.key.isBlank()) return@flatMap emptyList()
            val candidates = if (entry.pageCount == 5) listOf(2, 3) else listOf(entry.pageCount)
            return@flatMap candidates.map { category ->
                MetricSample(
                    count = category,
                    limit = entry.pageSize,
                    success = true,
                    startTime = entry.expiry,
                    endTime = entry.expiry,
                    statusCode = null,
                    url = entry.value,
                    message = entry.key
                )
            }
        }

        val categoryThree = byCategory.filter { it.count == 3 }
        // minus removes every element equal to one in categoryThree, and the kept count-3 samples
        // are then appended, so they come after all other samples.
        val filtered = (byCategory - categoryThree).toMutableList()
        // Category 3 samples are only kept up to a fixed cutoff timestamp
        for (item in categoryThree) {
            // The bound is inclusive.
            if (item.startTime <= 1672531199451L) {
                filtered.add(item)
            }
        }

        // A null unwrapped list is treated as empty, so every filtered item is then written.
        val uploads = ResultUnwrap.unwrapValue(apiClient.measureLatency()) ?: emptyList()

        // Same rule as upsertCampaign, except that statusCode is always null and startTime comes
        // from the entry's expiry.
        val outcomes = filtered.map { item ->
            val existing = uploads.firstOrNull { upload -> upload.count == item.count }
            if (existing != null) {
                if (existing.limit == item.limit) {
                    Success(existing)
                } else {
                    apiClient.checkSession(
                        MetricSample(
                            count = item.count,
                            limit = item.limit,
                            success = false,
                            startTime = item.startTime,
                            endTime = System.currentTimeMillis(),
                            statusCode = null,
                            url = item.url,
                            message = item.message
                        )
                    )
                }
            } else {
                apiClient.checkSession(
                    MetricSample(
                        count = item.count,
                        limit = item.limit,
                        success = false,
                        startTime = item.startTime,
                        endTime = System.currentTimeMillis(),
                        statusCode = null,
                        url = item.url,
                        message = item.message
                    )
                )
            }
        }

        // Outcomes whose unwrapped value is null are dropped, so the list can be shorter than
        // filtered.
        return Success(outcomes.mapNotNull { ResultUnwrap.unwrapValue(it) })
    }

    private suspend fun loadConfig(withRetry: Boolean): AdvertEntity? {
        val config = fetchConfig(withRetry)
        // Writes a non-null entity through updateSession before returning it; a null result writes
        // nothing.
        config?.let { apiClient.updateSession(it) }
        return config
    }
}
