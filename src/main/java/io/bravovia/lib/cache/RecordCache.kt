/*
 * Keeps one TimedEntry record in memory, read from and written back through a Fetcher under
 * timeouts. fetchRecord loads the record and, when the load yields no value or fails, creates and
 * stores a new one through saveRecord. isFresh fetches the record lazily until the cache is marked
 * loaded, and afterwards reads the cached copy. refreshIfNeeded, under a mutex, clears the dirty
 * flag, stamps the update time, writes the record back and runs fetchAction. forceRefresh decides
 * whether fetchAction runs before or after that write.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.boot.time.DateFormats
import io.bravovia.lib.b.callbacks.KeyedRequest
import io.bravovia.lib.core.Failure
import io.bravovia.lib.core.Success
import io.bravovia.lib.core.factory.ResultFactory
import io.bravovia.lib.location2.RequestCallbackSlot
import io.bravovia.lib.result.CoroutineBlock
import io.bravovia.lib.result.TimeoutRunner
import io.bravovia.lib.storage2.TimedEntry
import io.bravovia.lib.store.PendingAction
import io.bravovia.lib.task.service.IdleState
import io.bravovia.lib.upload.fetch.Fetcher

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecordCache(
    private val timeoutMillis: Long,
    private val staleAfterMillis: Long,
    private val retryOnFail: Boolean,
    private val forceRefresh: Boolean,
    private val repository: Fetcher,
    private val fetchAction: suspend () -> Unit
) {

    /**
     * Serialises refreshIfNeeded, so two coroutines cannot both see a stale record, reset it and
     * write it back.
     */
    private val mutex = Mutex()
    /**
     * Once true, isFresh reads the cached record with !! instead of fetching, so record must
     * already be set by then; only refreshIfNeeded sets this, after isFresh has stored the record.
     */
    @Volatile
    private var loaded = false

    @Volatile
    private var record: TimedEntry? = null

    fun getRecord(): TimedEntry? = record

    // True when the record is marked dirty or is older than staleAfterMillis
    suspend fun isFresh(): Boolean {
        // Until loaded, every call fetches from the repository; a null value makes isFresh return
        // false and leaves record untouched.
        val localRecord =
            if (loaded) getRecord()!!
            else ResultFactory.valueOrNull(
                TimeoutRunner.runWithTimeout(
                    68122,
                    CoroutineBlock(PendingAction(TimedEntry.KIND, timeoutMillis)) {
                        repository.fetch(it)
                    }
                )
            ) as TimedEntry? ?: return false
        // Stores the fetched entry so the getRecord()!! calls in refreshIfNeeded find it.
        if (!loaded) record = localRecord

        // Example: with staleAfterMillis 60000 and updatedAt 100000 ms ago, 100000 >= 60000 gives
        // true even when dirty is false.
        return localRecord.dirty || System.currentTimeMillis() - localRecord.updatedAt >= staleAfterMillis
    }

    suspend fun refreshIfNeeded() {
        mutex.withLock {
            // Continues only when the record is dirty or stale; a failed or empty fetch also
            // returns here, with nothing changed.
            if (!isFresh()) return
            loaded = true
            // Clearing dirty and stamping updatedAt makes later isFresh calls return false until
            // staleAfterMillis passes again.
            getRecord()!!.dirty = false
            getRecord()!!.updatedAt = System.currentTimeMillis()
            val storeForUpdate = KeyedRequest(getRecord()!!)
            // With forceRefresh, fetchAction runs before the write through StageWriteLambda;
            // otherwise the save runs first and fetchAction follows.
            if (forceRefresh) {
                fetchAction()
                TimeoutRunner.runWith(storeForUpdate, StageWriteLambda(this))
            } else {
                TimeoutRunner.runWithTimeout(
                    66696,
                    CoroutineBlock(storeForUpdate) {
                        repository.save(it)
                    }
                )
                // Runs whether or not the save succeeded, because the save's result is not
                // checked.
                fetchAction()
            }
        }
    }

    /**
     * Returns this so a caller can chain calls on the cache after loading it.
     */
    suspend fun fetchRecord(): RecordCache {
        when (val result = TimeoutRunner.runWithTimeout(
            68122,
            CoroutineBlock(PendingAction(TimedEntry.KIND, timeoutMillis)) {
                repository.fetch(it)
            }
        )) {
            is Success -> when (result.value) {
                // An empty value here, or a Failure below, creates a new record instead of keeping
                // the old one.
                null -> saveRecord()
                else -> record = result.value as TimedEntry
            }
            is Failure -> saveRecord()
        }
        return this
    }

    /**
     * Replaces record only when the write reports Success; otherwise the previous value, possibly
     * null, stays.
     */
    suspend fun saveRecord() {
        // The two clock reads can differ by a millisecond, so createAt and updateAt are not always
        // equal.
        val createAt = System.currentTimeMillis()
        val updateAt = System.currentTimeMillis()
        val storeForCreate = TimedEntry(
            timeoutMillis,
            createAt,
            updateAt,
            retryOnFail,
            DateFormats.formatDate(updateAt)
        )
        if (TimeoutRunner.runWithTimeout(
            64260,
            CoroutineBlock(RequestCallbackSlot(storeForCreate, IdleState), StageReadLambda(this))
        ) is Success) {
            record = storeForCreate
        }
    }

    /**
     * Combines only the constructor values with the multiplier 31, matching equals; record and
     * loaded are left out, so two caches with the same settings are equal whatever they have
     * loaded.
     */
    override fun hashCode(): Int {
        var result = timeoutMillis.hashCode()
        result = 31 * result + staleAfterMillis.hashCode()
        result = 31 * result + (if (retryOnFail) 1 else 0)
        result = 31 * result + (if (forceRefresh) 1 else 0)
        result = 31 * result + repository.hashCode()
        result = 31 * result + fetchAction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordCache) return false

        if (timeoutMillis != other.timeoutMillis) return false
        if (staleAfterMillis != other.staleAfterMillis) return false
        if (retryOnFail != other.retryOnFail) return false
        if (forceRefresh != other.forceRefresh) return false
        if (repository != other.repository) return false
        if (fetchAction != other.fetchAction) return false

        return true
    }
}
