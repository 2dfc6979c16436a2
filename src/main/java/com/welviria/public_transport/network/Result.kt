/*
 * Holds a request's status, progress, optional data and optional error message in one immutable
 * value. The factory methods set progress to 0 for loading and error, and to 100 for success.
 */
package com.welviria.public_transport.network

import timber.log.Timber

data class Result<T>(val status: Status,
                  val progress: Int,
                  val data: T?,
                  val message: String?) {

    companion object Factory {

        fun <T> loading(data: T? = null): Result<T> {
            return Result(Status.LOADING, 0, data, null)
        }

        fun <T> success(data: T? = null): Result<T> {
            return Result(Status.SUCCESS, 100, data, null)
        }

        fun <T> error(message: String, data: T? = null): Result<T> {
            return Result(Status.ERROR, 0, data, message)
        }

        /**
         * Logs the throwable here before ErrorMessages turns it into the message text, so callers
         * need not log it again.
         */
        fun <T> fromThrowable(throwable: Throwable, data: T? = null): Result<T> {
            Timber.e(throwable)
            return Result(Status.ERROR, 0, data, ErrorMessages.messageFor(throwable))
        }
    }

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
