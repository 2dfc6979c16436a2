/*
 * Resumption frame for the collector's checkPurposes call. On resume it keeps the outcome in
 * result, sets the sign bit of state and calls checkPurposes again with itself. The items, info,
 * target and names fields are neither read nor written by this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.metrics.event.MetricEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileLoadContinuation(
    @JvmField val collector: SyncManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var state: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var items: List<String>? = null
    @JvmField
    var info: MetricEvent? = null
    @JvmField
    var target: SyncManager? = null
    @JvmField
    var names: List<String>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspending call
        this.state = state or Int.MIN_VALUE
        // Only null is passed as the first argument, so the resumed call cannot rely on it.
        return collector.checkPurposes(null, this)
    }
}
