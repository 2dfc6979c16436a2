/*
 * Keeps the state of mapToResults across suspensions, including an iterator, the options and a
 * destination collection. Each resume stores the outcome, marks the label with the sign bit and
 * calls mapToResults again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.config.SyncOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.mapToResults].
 */
class ResumeMapToResults(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var manager: SyncManager? = null
    var flag: Boolean = false
    var iterator: Iterator<*>? = null
    var options: SyncOptions? = null
    var destination: MutableCollection<Any?>? = null
    /**
     * Starts as a success of null and always holds the most recent resume's outcome.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.mapToResults(null, null, false, this)
    }
}
