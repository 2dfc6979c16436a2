package io.bravovia.lib.consent

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.min

// Runs the block up to the given number of attempts and returns the first non-null
// result that is accepted; the delay between attempts grows by the factor up to the maximum.
suspend fun <T : Any> retry(
    attempts: Int,
    initialDelayMs: Long,
    maxDelayMs: Long,
    factor: Double,
    isAccepted: (T) -> Boolean,
    block: suspend () -> T?,
): T? {
    var currentDelay = initialDelayMs
    repeat(attempts) {
        // An exception from block counts like a null result and uses up one attempt.
        val result = runCatching { block() }
            .getOrNull()
        if (result != null && isAccepted(result)) {
            return result
        }
        delay(currentDelay)
        // With 100 ms initial delay, factor 2 and 1000 ms maximum, waits run 100, 200, 400, 800,
        // 1000, 1000.
        currentDelay = min((currentDelay * factor).toLong(), maxDelayMs)
    }
    // Reached when every attempt fails; with attempts of zero or less, block never runs.
    return null
}

suspend fun <T> Deferred<T>.awaitWithTimeout(timeoutMillis: Long): T =
    withTimeout(timeoutMillis) { await() }

suspend fun <T> Deferred<T>.awaitWithTimeoutOrNull(timeoutMillis: Long): T? =
    withTimeoutOrNull(timeoutMillis) { await() }
