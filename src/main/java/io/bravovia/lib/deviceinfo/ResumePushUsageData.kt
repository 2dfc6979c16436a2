/*
 * Continuation for pushUsageData that keeps a timestamp and the manager across suspensions.
 * Resuming saves the outcome, sets the top bit of the label and re-enters pushUsageData with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.pushUsageData].
 */
class ResumePushUsageData(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var timestamp: Long = 0
    var manager: SyncManager? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 1 becomes -2147483647 after this OR.
        this.label = label or Integer.MIN_VALUE
        return owner.pushUsageData(null, this)
    }
}
