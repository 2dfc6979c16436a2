/*
 * Holds the state of mapToPair between suspensions: two iterators, an index, a since time, the
 * destination collection and several lists. On resume it saves the outcome, flags the label with
 * Integer.MIN_VALUE and re-enters mapToPair with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.config.SyncOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.mapToPair].
 */
class ResumeMapToPair(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var nestedIterator: Iterator<*>? = null
    var index: Int = 0
    var since: Long = 0
    var manager: SyncManager? = null
    var destination: MutableCollection<Any?>? = null
    var iterator: Iterator<*>? = null
    var items: List<*>? = null
    var options: SyncOptions? = null
    var results: List<*>? = null
    var pending: List<*>? = null
    var kinds: List<*>? = null
    var current: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing keeps the step in the low bits, so label 3 becomes -2147483645.
        this.label = label or Integer.MIN_VALUE
        return owner.mapToPair(0, null, null, null, 0, this)
    }
}
