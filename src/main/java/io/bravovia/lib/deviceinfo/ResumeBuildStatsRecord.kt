/*
 * Holds the saved state of buildStatsRecord between suspensions. When resumed, it stores the
 * outcome, sets the sign bit of the label and calls buildStatsRecord again, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.data.DataEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.buildStatsRecord].
 */
class ResumeBuildStatsRecord(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var flag: Boolean = false
    var source: Any? = null
    var enabled: Boolean = false
    var entry: DataEntry? = null
    var target: Any? = null
    var current: Any? = null
    var previous: Any? = null
    var pending: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Integer.MIN_VALUE sets only the top bit, so a label of 2 becomes -2147483646
        // and the low bits still hold the step number.
        this.label = label or Integer.MIN_VALUE
        return owner.buildStatsRecord(null, null, false, this)
    }
}
