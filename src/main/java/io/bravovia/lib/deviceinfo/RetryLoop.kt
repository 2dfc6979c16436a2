/*
 * Drives a loop of four suspend steps over a CoroutineScope: fetch a batch, check the session's
 * window, fetch limited outcomes, then append them to the records list shared with the caller.
 * Before each call it sets label to the next step and saves what that step needs in fields, so a
 * suspended call resumes at the right place. A failure thrown by any of these calls ends the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.config.SyncOptions
import io.bravovia.lib.location2.ErrorFactory
import io.bravovia.lib.core.Outcome
import io.bravovia.lib.core.Success as TrackedOutcome
import io.bravovia.lib.session.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Fetches batches while the scope is active, checks the time window for each one and stores the
 * outcomes in [records], stopping once [maxCount] tracked outcomes were collected. A failed window
 * check adds a failure and stops.
 */
class RetryLoop(
    val owner: SyncManager,
    val since: Long,
    val limit: Int,
    val kinds: List<*>,
    val options: SyncOptions,
    val windowStart: Long,
    val windowEnd: Long,
    val records: MutableList<Any?>,
    val flag: Boolean,
    val onResult: (Any?) -> Any?,
    val maxCount: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Batch and session live only between steps 1 and 2, and both are cleared before fetchLimited
     * runs.
     */
    var batch: List<*>? = null
    var scope: Any? = null
    var session: Session? = null
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as RetryLoop)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var step = this.label
        if (step < 0 || step > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure from the call that suspended is rethrown here, before any step runs.
        var value = result.getOrThrow()
        val scope = this.scope as CoroutineScope
        while (true) {
            when (step) {
                0 -> {
                    // Activity is checked only at the top of each cycle, so an inactive scope ends
                    // the loop between batches.
                    if (!scope.isActive) {
                        return Unit
                    }
                    this.scope = scope
                    this.label = 1
                    value = owner.fetchBatch(since, limit, true, kinds, options, this)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    val batch = value as List<*>
                    // An empty batch ends the loop with nothing added.
                    if (batch.isEmpty()) {
                        return Unit
                    }
                    val session = owner.sessionProvider.invoke() as Session
                    this.scope = scope
                    this.batch = batch
                    this.session = session
                    this.label = 2
                    value = owner.isWithinWindow(session, windowStart, windowEnd, this)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 2
                }
                2 -> {
                    // A false check appends one error outcome made from an IllegalStateException
                    // and returns, so the failure shows up in records rather than being thrown.
                    if (!(value as Boolean)) {
                        this.records.add(ErrorFactory.createErrorNow(IllegalStateException()))
                        return Unit
                    }
                    val session = this.session
                    val batch = this.batch
                    this.scope = scope
                    this.batch = null
                    this.session = null
                    this.label = 3
                    value = owner.fetchLimited(session, batch, options, flag, onResult, this)
                    if (value == suspended) {
                        return suspended
                    }
                    step = 3
                }
                3 -> {
                    this.records.add(value as Outcome)
                    // Counts TrackedOutcome entries over the whole list, including any that were
                    // there before the loop began. Starting from an empty list with maxCount 2,
                    // the adds tracked, other, tracked stop the loop after the third add. A
                    // maxCount of 0 or less stops it after the first add.
                    if (this.records.filterIsInstance<TrackedOutcome<*>>().size >= maxCount) {
                        return Unit
                    }
                    step = 0
                }
            }
        }
    }

    /**
     * Copies every constructor value, so all copies share one records list and one onResult, and
     * stores the scope for invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loop = RetryLoop(
            owner,
            since,
            limit,
            kinds,
            options,
            windowStart,
            windowEnd,
            records,
            flag,
            onResult,
            maxCount,
            completion as Continuation<Any?>
        )
        loop.scope = value
        return loop
    }
}
