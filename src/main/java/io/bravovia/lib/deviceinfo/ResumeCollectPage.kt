/*
 * Keeps the state of collectPage across suspensions. On resume it records the result, flags the
 * label with the sign bit and re-enters collectPage with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.collectPage].
 */
class ResumeCollectPage(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var manager: SyncManager? = null
    var flag: Boolean = false
    var items: List<*>? = null
    var current: Any? = null
    var destination: Any? = null
    /**
     * Starts as a success of null and is replaced by each resume's outcome before re-entry.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.collectPage(null, null, false, this)
    }
}
