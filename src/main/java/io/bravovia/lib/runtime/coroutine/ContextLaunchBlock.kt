package io.bravovia.lib.runtime.coroutine

import kotlinx.coroutines.CoroutineScope

/** Coroutine body JobScope launches: runs the caller's block in the launched coroutine. */
internal class ContextLaunchBlock(
    private val block: suspend (CoroutineScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block(scope)
}
