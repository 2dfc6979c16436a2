/*
 * Carries the state of fetchAll, such as an EventBatch and item lists, across suspensions. Each
 * resume saves the outcome, marks the label with Integer.MIN_VALUE and calls fetchAll again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.events.EventBatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.fetchAll].
 */
class ResumeFetchAll(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var current: Any? = null
    var items: List<*>? = null
    var batch: EventBatch? = null
    var pending: List<*>? = null
    /**
     * Replaced on every resume, so it holds only the latest outcome.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.fetchAll(0, this)
    }
}
