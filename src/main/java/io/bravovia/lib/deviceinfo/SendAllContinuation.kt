/*
 * Resumption frame for the collector's uploadBatch call. Unlike most frames here, its marker word
 * is named flags, and state holds a CoroutineValue. On resume it saves the outcome, sets the sign
 * bit of flags and calls uploadBatch again. provider, state and timestamp (0L by default) are
 * never touched by this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.state3.CoroutineValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendAllContinuation(
    @JvmField val collector: SyncManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var flags: Int = 0
    @JvmField
    var provider: BindingInfo? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var state: CoroutineValue? = null
    @JvmField
    var timestamp: Long = 0L

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspending call
        this.flags = flags or Int.MIN_VALUE
        // Both data arguments are null on re-entry, so the resumed upload must not depend on them.
        return collector.uploadBatch(null, null, this)
    }
}
