/*
 * Continuation for isWithinWindow that holds one nullable bound across suspensions. Resuming
 * stores the outcome, sets the label's top bit and re-enters isWithinWindow with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.isWithinWindow].
 */
class ResumeWithinWindow(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var bound: Long? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Integer.MIN_VALUE turns label 1 into -2147483647.
        this.label = label or Integer.MIN_VALUE
        return owner.isWithinWindow(null, null, null, this)
    }
}
