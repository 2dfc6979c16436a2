package io.bravovia.lib.result.types.lazy.format

/** The text MessageFilter matches its entries against: the throwable's full trace, not just its message. */
object ThrowableFormatter {
    @JvmStatic
    fun format(throwable: Throwable): String = throwable.stackTraceToString()
}
