/*
 * Resumption frame for the collector's fetchVersion call. It carries only the state word and the
 * last outcome, and on resume it calls fetchVersion again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveContinuation(
    @JvmField val collector: SyncManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var state: Int = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspending call
        this.state = state or Int.MIN_VALUE
        // A suspended return makes this frame wait again. Any other value completes it and is
        // passed to completion.
        return collector.fetchVersion(null, this)
    }
}
