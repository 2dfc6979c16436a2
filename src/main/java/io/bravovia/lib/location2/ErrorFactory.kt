package io.bravovia.lib.location2

import io.bravovia.lib.core.Failure
import io.bravovia.lib.core.Outcome

/** Builds the failed [Outcome] of a request. */
object ErrorFactory {
    @JvmStatic
    fun createErrorNow(cause: Throwable): Outcome = Failure<Any?>(cause)

    /** A failed HTTP request; the limit, start time, url and duration only describe the attempt. */
    @JvmStatic
    fun createError(limit: Long, cause: Throwable, startMillis: Long, url: String, durationMillis: Long): Outcome =
        Failure<Any?>(cause)
}
