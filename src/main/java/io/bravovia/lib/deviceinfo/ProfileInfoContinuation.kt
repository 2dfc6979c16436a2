/*
 * Resumption frame for the collector's fetchStringFor call. On resume it stores the outcome, marks
 * state with the sign bit and calls fetchStringFor again with itself. The cache, info, deviceInfo,
 * target and name fields are public and mutable, but this class never reads or writes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.metrics.event.MetricEvent
import io.bravovia.lib.consent.StringCache
import io.bravovia.lib.model.ConsentEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileInfoContinuation(
    @JvmField val collector: SyncManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var state: Int = 0
    @JvmField
    var cache: StringCache? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var info: MetricEvent? = null
    @JvmField
    var deviceInfo: ConsentEvent? = null
    @JvmField
    var target: SyncManager? = null
    @JvmField
    var name: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspending call
        this.state = state or Int.MIN_VALUE
        // Both ordinary arguments are null on re-entry, so the resumed call must not depend on
        // them.
        return collector.fetchStringFor(null, null, this)
    }
}
