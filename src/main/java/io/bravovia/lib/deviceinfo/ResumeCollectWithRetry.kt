/*
 * Stores the state of collectWithRetry between suspensions: its time bounds, limits, kinds,
 * collected records and result callback. invokeSuspend saves the incoming result, marks the label
 * with the sign bit and calls collectWithRetry again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.collectWithRetry].
 */
class ResumeCollectWithRetry(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var start: Long = 0
    var flag: Boolean = false
    var current: Any? = null
    var end: Long = 0
    var interval: Long = 0
    var records: ArrayList<Any?>? = null
    var kinds: List<*>? = null
    var limit: Int = 0
    var since: Long = 0
    var onResult: ((Any?) -> Any?)? = null
    var maxCount: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit sits alongside the step number, so label 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        return owner.collectWithRetry(0, 0, 0, 0, 0, 0, null, null, this)
    }
}
