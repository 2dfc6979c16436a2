package io.bravovia.lib.core

import io.bravovia.lib.cache.ErrorState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/** Hands one error to CrashReporter's sink and remembers it as the last one reported. */
internal class ErrorDispatchBlock(private val errorState: ErrorState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrashReporter.lastReported = WeakReference(errorState.cause)
        CrashReporter.sink.process(errorState)
    }
}
