/*
 * Keeps the session, items and result callback of fetchLimited between suspensions. Resuming
 * stores the outcome, sets the sign bit of the label and re-enters fetchLimited with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.session.Session
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.fetchLimited].
 */
class ResumeFetchLimited(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var manager: SyncManager? = null
    var onResult: ((Any?) -> Any?)? = null
    var session: Session? = null
    var items: List<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit leaves the low bits intact, so label 1 becomes -2147483647 and its
        // low bits still hold 1.
        this.label = label or Integer.MIN_VALUE
        return owner.fetchLimited(null, null, null, false, null, this)
    }
}
