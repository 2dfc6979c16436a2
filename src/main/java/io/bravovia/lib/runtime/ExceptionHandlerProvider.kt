package io.bravovia.lib.runtime

import kotlinx.coroutines.CoroutineExceptionHandler

/** Builds the shared coroutine exception handler for CoroutineScopes' lazy: an ExceptionLogger. */
internal object ExceptionHandlerProvider : () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler = ExceptionLogger(CoroutineExceptionHandler)
}
