package io.bravovia.lib.network

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

/** Resumes [fetch]'s coroutine with the call's response (closed if the coroutine is cancelled) or its error. */
internal class ContinuationCallback(private val continuation: CancellableContinuation<Response>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response, ResponseCloseHandler(response))
    }

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }
}
