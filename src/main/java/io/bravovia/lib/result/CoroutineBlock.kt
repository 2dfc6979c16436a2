package io.bravovia.lib.result

import io.bravovia.lib.core.Outcome
import io.bravovia.lib.core.factory.DelayedTask
import io.bravovia.lib.scope.tag.Tag
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** One request: sets [tag]'s callback, hands the tag on through [handler] and waits for the answer. */
internal class CoroutineBlock<T>(
    private val tag: T,
    private val handler: suspend (T) -> Unit,
) : suspend (CoroutineScope) -> Outcome where T : Tag, T : DelayedTask {
    override suspend fun invoke(scope: CoroutineScope): Outcome {
        val answer = CompletableDeferred<Outcome>()
        tag.setCallback { outcome: Any? -> answer.complete(outcome as Outcome) }
        handler(tag)
        return answer.await()
    }
}
