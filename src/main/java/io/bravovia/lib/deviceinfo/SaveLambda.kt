@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package io.bravovia.lib.deviceinfo

import io.bravovia.lib.events.EventBatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that hands an [EventBatch] to the manager's dispatcher.
 */
class SaveLambda(
    val owner: SyncManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var batch: Any? = null
    var label: Int = 0

    /**
     * Builds a fresh copy bound to the batch and starts it at once, so each call has its own label
     * and batch.
     */
    override fun invoke(batch: Any?, completion: Any?): Any? {
        return (create(batch as EventBatch, completion as Continuation<*>) as SaveLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run and label 1 the resume after dispatch suspended; any other
        // label means resume came without invoke.
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val batch = this.batch as EventBatch
                val dispatcher = owner.sender
                // The label is set before the call so that a later resume continues at step 1
                // instead of sending again.
                this.label = 1
                if (dispatcher.dispatch(batch) == suspended) {
                    return suspended
                }
            }
            // Rethrows a failure from dispatch; a successful value is dropped and Unit is
            // returned.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SaveLambda(owner, completion as Continuation<Any?>)
        lambda.batch = value
        return lambda
    }
}
