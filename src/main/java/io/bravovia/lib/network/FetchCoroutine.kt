/*
 * Sends one HTTP request through the Firebase performance wrapper and suspends until it answers,
 * then maps the result to a Span. A successful status gives a CompletedSpan; anything else, or any
 * thrown exception, becomes an ErrorFactory error. Cancelling the coroutine cancels the call.
 */
package io.bravovia.lib.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.bravovia.lib.location2.CompletedSpan
import io.bravovia.lib.location2.ErrorFactory
import io.bravovia.lib.location2.Span
import io.bravovia.lib.lazy.LazyInstances
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlin.system.measureTimeMillis

internal suspend fun CoroutineScope.fetch(
    url: String,
    limitProvider: () -> Number,
    bodyParser: (String) -> String,
    client: OkHttpClient,
    request: Request
): Span {
    val startWallTime = System.currentTimeMillis()
    val result: Result<Span>
    // Two timings are taken. durationMillis covers the whole attempt and is used when an exception
    // is caught, while responseDuration covers only the wait for the response.
    val durationMillis = measureTimeMillis {
        result = runCatching {
            val response: Response
            val responseDuration = measureTimeMillis {
                val call = client.newCall(request)
                response = suspendCancellableCoroutine<Response> { continuation ->
                    continuation.invokeOnCancellation { call.cancel() }
                    FirebasePerfOkHttpClient.enqueue(call, ContinuationCallback(continuation))
                }
            }
            response.use {
                // Reads the shared lazy holder before the body is consumed
                LazyInstances.instance
                // The body is read once as text; on failure it becomes the error message, with the
                // status message used when the body is null.
                val responseBody = response.body?.string()
                if (response.isSuccessful) {
                    CompletedSpan(
                        responseBody?.let(bodyParser),
                        limitProvider().toLong(),
                        startWallTime,
                        url,
                        responseDuration,
                        emptySet()
                    )
                } else {
                    ErrorFactory.createError(limitProvider().toLong(), Throwable(responseBody ?: response.message), startWallTime, url, responseDuration)
                }
            }
        }
    }
    // runCatching also catches cancellation, so this rethrows it for a cancelled coroutine instead
    // of returning an error span.
    ensureActive()
    return result.getOrElse { failure ->
        ErrorFactory.createError(limitProvider().toLong(), failure, startWallTime, url, durationMillis)
    }
}
