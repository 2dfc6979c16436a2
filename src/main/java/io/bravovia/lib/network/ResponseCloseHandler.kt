/*
 * Closes the held response when invoked and ignores the cause passed in.
 */
package io.bravovia.lib.network

import okhttp3.Response

internal class ResponseCloseHandler(private val body: Response) : (Throwable) -> Unit {
    override fun invoke(originalCause: Throwable) { body.close() }
}
