/*
 * Continuation for storeRecord that keeps one ConsentRecord across suspensions. On resume it saves
 * the outcome, flags the label with the sign bit and calls storeRecord again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.consent.model.ConsentRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SyncManager.storeRecord].
 */
class ResumeStoreRecord(val owner: SyncManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var record: ConsentRecord? = null
    /**
     * Replaced by each resume's outcome before re-entry.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.storeRecord(null, this)
    }
}
