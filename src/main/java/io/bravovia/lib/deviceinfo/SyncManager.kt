@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.bravovia.lib.deviceinfo

import android.content.Context
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.campaign.RequestRecord
import io.bravovia.lib.config.SyncOptions
import io.bravovia.lib.core.Failure
import io.bravovia.lib.core.Success
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.events.EventBatch
import io.bravovia.lib.metrics.model.BaseRecord
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.session.Session
import io.bravovia.lib.state3.CoroutineValue
import io.bravovia.lib.storage2.RemoteDecodingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Syncs the SDK's records with the remote store [remote] in the upload [Session] that
 * [sessionProvider] gives; requests go to the dispatcher ([sender]). Its suspend functions survive
 * only as the continuation pieces of this package, so they are written in that form: each takes its
 * caller's continuation, keeps its locals in its piece and, when resumed, is called again with it.
 */
class SyncManager(
    val context: Context,
    private val remote: RemoteDecodingService,
    val sessionProvider: () -> Session,
) {
    val sender = ConsentDispatcher
    /** Options of the next run. */
    val config = MutableStateFlow<SyncOptions?>(null)
    private var enabled: Boolean? = null

    /** The flag fetchFlag last read; null before the first read. */
    fun cache(): Boolean? = enabled

    /** Reads the flag (readCache) and keeps it for [cache]. */
    fun fetchFlag(continuation: Continuation<Any?>): Any? {
        val c = if (continuation is CollectContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.apply { state -= Int.MIN_VALUE }
        } else CollectContinuation(this, continuation)
        val value = when (c.state) {
            0 -> {
                c.target = this
                c.state = 1
                readCache(c).also { if (it === COROUTINE_SUSPENDED) return it }
            }
            1 -> unwrap(c.result)
            else -> throw IllegalStateException(RESUME)
        }
        c.target!!.enabled = value as Boolean
        return value
    }

    /** The kept flag, else whether the remote store answers with a current record (fetchVersion). */
    fun readCache(continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ReadContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.apply { state -= Int.MIN_VALUE }
        } else ReadContinuation(this, continuation)
        val value = when (c.state) {
            0 -> {
                enabled?.let { return it }
                c.target = this
                c.state = 1
                fetchVersion(null, c).also { if (it === COROUTINE_SUSPENDED) return it }
            }
            1 -> unwrap(c.result)
            else -> throw IllegalStateException(RESUME)
        }
        return value !is Failure<*>
    }

    /** The remote store's record [id], or its current one when [id] is null. */
    fun fetchVersion(id: Long?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResolveContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.apply { state -= Int.MIN_VALUE }
        } else ResolveContinuation(this, continuation)
        return when (c.state) {
            0 -> {
                c.state = 1
                call(c) { if (id != null) remote.fetchById(id) else remote.fetchCurrent() }
            }
            1 -> unwrap(c.result)
            else -> throw IllegalStateException(RESUME)
        }
    }

    /** Uploads the records of [provider] priority and [state] purpose; answers the upload's `allow` row. */
    fun uploadBatch(provider: BindingInfo?, state: CoroutineValue?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is SendAllContinuation && continuation.flags and Int.MIN_VALUE != 0) {
            continuation.apply { flags -= Int.MIN_VALUE }
        } else SendAllContinuation(this, continuation)
        val value = when (c.flags) {
            0 -> {
                c.provider = provider
                c.state = state
                c.timestamp = System.currentTimeMillis()
                c.flags = 1
                call(c) { remote.uploadBatch(provider, state) }.also { if (it === COROUTINE_SUSPENDED) return it }
            }
            1 -> unwrap(c.result)
            else -> throw IllegalStateException(RESUME)
        }
        return requestRecord(c.timestamp, c.state, c.provider, value)
    }

    /** Submits the records of [provider] priority and [state] purpose; answers the submission's `allow` row. */
    fun storeRecord(provider: BindingInfo?, state: CoroutineValue?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is SendRecordContinuation && continuation.flags and Int.MIN_VALUE != 0) {
            continuation.apply { flags -= Int.MIN_VALUE }
        } else SendRecordContinuation(this, continuation)
        val value = when (c.flags) {
            0 -> {
                c.provider = provider
                c.state = state
                c.timestamp = System.currentTimeMillis()
                c.flags = 1
                call(c) { remote.submitBatch(provider, state) }.also { if (it === COROUTINE_SUSPENDED) return it }
            }
            1 -> unwrap(c.result)
            else -> throw IllegalStateException(RESUME)
        }
        return requestRecord(c.timestamp, c.state, c.provider, value)
    }

    /** Sends [info] to the remote store; answers the store's reply. */
    fun pushUsageData(info: CacheInfo?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumePushUsageData && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumePushUsageData(this, continuation)
        return when (c.label) {
            0 -> {
                c.timestamp = System.currentTimeMillis()
                c.manager = this
                c.label = 1
                call(c) { remote.sendRequest(info) }
            }
            1 -> c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
    }

    /** One page of at most [limit] records of [kinds] since [since]; a failed answer gives an empty page. */
    fun fetchBatch(
        since: Long, limit: Int, flag: Boolean, kinds: List<*>, options: SyncOptions?, continuation: Continuation<Any?>
    ): Any? = call(continuation) {
        remote.fetchPage(limit, kinds, since, null, emptyList<Any?>()) as? List<*> ?: emptyList<Any?>()
    }

    /** Waits until the window [start, end] and [session] have opened, then tells whether the window is still open. */
    fun isWithinWindow(session: Session?, start: Long?, end: Long?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeWithinWindow && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeWithinWindow(this, continuation)
        when (c.label) {
            0 -> {
                val opens = maxOf(start ?: 0L, session?.startMillis ?: 0L)
                c.bound = end
                c.label = 1
                if (call(c) { delay(opens - System.currentTimeMillis()) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
        return System.currentTimeMillis() <= (c.bound ?: Long.MAX_VALUE)
    }

    /**
     * Hands [batch] to the dispatcher (SaveLambda); with [flag] set, [onResult] then receives it. A
     * [Success] (the outcome RetryLoop counts) once handed over.
     */
    fun fetchLimited(
        session: Session?, batch: List<*>?, options: SyncOptions?, flag: Boolean, onResult: ((Any?) -> Any?)?,
        continuation: Continuation<Any?>
    ): Any? {
        val c = if (continuation is ResumeFetchLimited && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeFetchLimited(this, continuation)
        when (c.label) {
            0 -> {
                c.manager = this
                c.onResult = if (flag) onResult else null
                c.session = session
                c.items = batch.orEmpty()
                c.label = 1
                if (SaveLambda(this, null).invoke(EventBatch(c.items!!), c) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
        c.onResult?.invoke(c.items)
        return Success(c.items)
    }

    /**
     * Runs RetryLoop rounds in the window [start, end] over records of [kinds] since [since]: a round
     * fetches and hands over batches of [limit] until [maxCount] were handed over; while fewer were and
     * the window is open, the next round starts [interval] ms later. Answers every round's outcomes.
     */
    fun collectWithRetry(
        start: Long, end: Long, interval: Long, since: Long, limit: Int, maxCount: Int, kinds: List<*>?,
        onResult: ((Any?) -> Any?)?, continuation: Continuation<Any?>
    ): Any? {
        val c = if (continuation is ResumeCollectWithRetry && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeCollectWithRetry(this, continuation)
        if (c.label == 0) {
            c.start = start
            c.end = end
            c.interval = interval
            c.since = since
            c.limit = limit
            c.maxCount = maxCount
            c.kinds = kinds.orEmpty()
            c.onResult = onResult ?: { it }
            c.records = ArrayList()
            c.flag = enabled == true
            c.label = 1
        }
        while (true) {
            when (c.label) {
                1 -> {
                    val loop = RetryLoop(
                        this, c.since, c.limit, c.kinds!!, config.value ?: SyncOptions(), c.start, c.end, c.records!!,
                        c.flag, c.onResult!!, c.maxCount, null
                    ) as suspend CoroutineScope.() -> Unit
                    c.label = 2
                    if (call(c) { coroutineScope(loop) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                2 -> {
                    c.result.getOrThrow()
                    if (c.records!!.count { it is Success<*> } >= c.maxCount || System.currentTimeMillis() > c.end) {
                        return c.records
                    }
                    c.label = 3
                    if (call(c) { delay(c.interval) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                3 -> {
                    c.result.getOrThrow()
                    c.label = 1
                }
                else -> throw IllegalStateException(RESUME)
            }
            c.result = Result.success(null)
        }
    }

    /** Fetches the record of each id of [ids] into [destination]; with [flag] set, failed answers are left out. */
    fun collectPage(ids: List<*>?, destination: MutableCollection<Any?>?, flag: Boolean, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeCollectPage && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeCollectPage(this, continuation)
        var value: Any?
        when (c.label) {
            0 -> {
                c.manager = this
                c.flag = flag
                c.items = ids.orEmpty()
                c.destination = destination ?: ArrayList<Any?>()
            }
            1 -> {
                value = c.result.getOrThrow()
                if (!c.flag || value !is Failure<*>) (c.destination as MutableCollection<Any?>).add(value)
            }
            else -> throw IllegalStateException(RESUME)
        }
        while (c.items!!.isNotEmpty()) {
            c.current = c.items!!.first()
            c.items = c.items!!.drop(1)
            c.label = 1
            value = call(c) { remote.fetchById((c.current as Number).toLong()) }
            if (value === COROUTINE_SUSPENDED) return value
            if (!c.flag || value !is Failure<*>) (c.destination as MutableCollection<Any?>).add(value)
        }
        return c.destination
    }

    /** One batch of all records (fetchBatch) per kind of [kinds], in order. */
    fun mapToResults(kinds: List<*>?, options: SyncOptions?, flag: Boolean, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeMapToResults && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeMapToResults(this, continuation)
        when (c.label) {
            0 -> {
                c.manager = this
                c.flag = flag
                c.iterator = kinds.orEmpty().iterator()
                c.options = options
                c.destination = ArrayList()
            }
            1 -> c.destination!!.add(c.result.getOrThrow())
            else -> throw IllegalStateException(RESUME)
        }
        while (c.iterator!!.hasNext()) {
            c.label = 1
            val value = fetchBatch(0L, Int.MAX_VALUE, c.flag, listOf(c.iterator!!.next()), c.options, c)
            if (value === COROUTINE_SUSPENDED) return value
            c.destination!!.add(value)
        }
        return c.destination
    }

    /** Pairs each kind of [kinds] with each of its records since [since] (fetchBatch, [limit] a kind). */
    fun mapToPair(
        since: Long, kinds: List<*>?, items: List<*>?, options: SyncOptions?, limit: Int, continuation: Continuation<Any?>
    ): Any? {
        val c = if (continuation is ResumeMapToPair && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeMapToPair(this, continuation)
        when (c.label) {
            0 -> {
                c.since = since
                c.manager = this
                c.kinds = kinds.orEmpty()
                c.items = items
                c.options = options
                c.index = limit
                c.iterator = c.kinds!!.iterator()
                c.destination = ArrayList()
            }
            1 -> c.results = c.result.getOrThrow() as List<*>
            else -> throw IllegalStateException(RESUME)
        }
        while (true) {
            c.results?.let { results ->
                c.nestedIterator = results.iterator()
                while (c.nestedIterator!!.hasNext()) c.destination!!.add(c.current to c.nestedIterator!!.next())
                c.results = null
            }
            if (!c.iterator!!.hasNext()) return c.destination
            c.current = c.iterator!!.next()
            c.label = 1
            val value = fetchBatch(c.since, c.index, true, listOf(c.current), c.options, c)
            if (value === COROUTINE_SUSPENDED) return value
            c.results = value as List<*>
        }
    }

    /** How many records of [kinds] the remote store holds. */
    fun countItems(kinds: List<*>?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeCountItems && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeCountItems(this, continuation)
        val value = when (c.label) {
            0 -> {
                c.label = 1
                fetchBatch(0L, Int.MAX_VALUE, false, kinds.orEmpty(), config.value, c)
                    .also { if (it === COROUTINE_SUSPENDED) return it }
            }
            1 -> c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
        return (value as List<*>).size
    }

    /** Takes every record the remote store holds from index [from] on and hands them over as one batch (SaveLambda). */
    fun fetchAll(from: Int, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeFetchAll && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeFetchAll(this, continuation)
        var value: Any? = null
        when (c.label) {
            0 -> {
                c.current = from
                c.label = 1
                value = call(c) { remote.fetchAll() }
                if (value === COROUTINE_SUSPENDED) return value
            }
            1 -> value = c.result.getOrThrow()
            2 -> c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
        if (c.label == 1) {
            c.items = (value as? List<*>).orEmpty().drop(c.current as Int)
            c.batch = EventBatch(c.items!!)
            c.label = 2
            if (SaveLambda(this, null).invoke(c.batch, c) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return c.batch
    }

    /** The records of [kinds] since [since], [limit] a page, until a page comes back short. */
    fun fetchVendorList(since: Long, limit: Int, flag: Boolean, kinds: List<*>?, continuation: Continuation<Any?>): Any? {
        val c = if (continuation is ResumeFetchVendorList && continuation.label and Int.MIN_VALUE != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else ResumeFetchVendorList(this, continuation)
        var value: Any? = null
        when (c.label) {
            0 -> {
                c.manager = this
                c.target = this
                c.flag = flag
                c.since = since
                c.limit = limit
                c.current = kinds.orEmpty()
                c.items = ArrayList<Any?>()
            }
            1 -> value = c.result.getOrThrow()
            else -> throw IllegalStateException(RESUME)
        }
        while (true) {
            if (c.label == 0 || value == null) {
                c.label = 1
                value = fetchBatch(c.since, c.limit, c.flag, c.current as List<*>, config.value, c)
                if (value === COROUTINE_SUSPENDED) return value
            }
            val page = value as List<*>
            (c.items as MutableList<Any?>).addAll(page)
            val last = page.lastOrNull() as? BaseRecord
            if (page.size < c.limit || last == null) return c.items
            c.since = last.timeMillis + 1
            value = null
        }
    }

    /** The `allow` row of an upload begun at [start]: its purpose, priority, duration, answer size and success. */
    private fun requestRecord(start: Long, state: CoroutineValue?, provider: BindingInfo?, answer: Any?) = RequestRecord(
        start, null, System.currentTimeMillis() - start, state!!, (answer as? Collection<*>)?.size?.toLong() ?: 0L,
        null, answer !is Failure<*>, provider!!
    )

    /** Runs [block] with [c] as its continuation: its value, or COROUTINE_SUSPENDED. */
    private fun call(c: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(c)

    /** The value a resumed piece keeps in its raw result field; a failure is thrown. */
    private fun unwrap(raw: Any?): Any? = Result<Any?>(raw).getOrThrow()

    private companion object {
        const val RESUME = "call to 'resume' before 'invoke' with coroutine"
    }
}
