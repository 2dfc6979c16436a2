/*
 * Acts as a function that builds a new SessionManager from the request's storage and api on each
 * call.
 */
package io.bravovia.lib.core

import io.bravovia.lib.sync.SessionManager

internal class RequestResultFactory(
    private val request: FetchRequest
) : () -> SessionManager {
    override fun invoke(): SessionManager {
        return SessionManager(request.storage, request.api)
    }
}
