/*
 * Resumption frame for the collector's fetchFlag call. When resumed, it records the outcome and
 * calls fetchFlag again with itself, so that call continues instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(
    @JvmField val collector: SyncManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var state: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var target: SyncManager? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores Result's raw payload, so a failure is kept here in its wrapped form rather than
        // being thrown.
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspending call
        this.state = state or Int.MIN_VALUE
        return collector.fetchFlag(this)
    }
}
