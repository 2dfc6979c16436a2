package io.bravovia.lib.result

import io.bravovia.lib.core.Failure
import io.bravovia.lib.core.Outcome
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

/** Runs a request and waits at most [timeoutMs] for its answer. */
internal object TimeoutRunner {
    suspend fun run(timeoutMs: Long, block: CoroutineBlock<*>): Outcome =
        withTimeoutOrNull(timeoutMs) { block(this) } ?: Failure<Any?>(TimeoutException("no answer in $timeoutMs ms"))
}
