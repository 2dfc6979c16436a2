/*
 * Holds the state of fetchVendorList across suspensions, including a since time, a limit and an
 * item list. On resume it saves the outcome, sets the label's sign bit and calls fetchVendorList
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.fetchVendorList].
 */
class ResumeFetchVendorList(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var manager: SyncManager? = null
    var flag: Boolean = false
    var since: Long = 0
    var target: SyncManager? = null
    var items: List<*>? = null
    var limit: Int = 0
    var current: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Integer.MIN_VALUE turns label 2 into -2147483646.
        this.label = label or Integer.MIN_VALUE
        return owner.fetchVendorList(0, 0, false, null, this)
    }
}
