package io.bravovia.lib.core.sink.support

/** Reads the failure of a kotlin.Result that Kotlin code handed to Java as a plain Object. */
object FailureReporter {
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}
