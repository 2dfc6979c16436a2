package com.welviria.public_transport.network

import timber.log.Timber

data class Result(val status: Status,
                  val progress: Int,
                  val data: Any?,
                  val message: String?) {

    /**
     * Only success reports progress 100; the other factories report 0. Loading and error may carry
     * data, but ResultObserver passes data on only for SUCCESS.
     */
    companion object Factory {

        fun loading(data: Any? = null): Result {
            return Result(Status.LOADING, 0, data, null)
        }

        fun success(data: Any? = null): Result {
            return Result(Status.SUCCESS, 100, data, null)
        }

        fun error(message: String, data: Any? = null): Result {
            return Result(Status.ERROR, 0, data, message)
        }

        fun fromThrowable(throwable: Throwable, data: Any? = null): Result {
            Timber.c(throwable)
            return Result(Status.ERROR, 0, data, ErrorMessages.messageFor(throwable))
        }
    }

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
