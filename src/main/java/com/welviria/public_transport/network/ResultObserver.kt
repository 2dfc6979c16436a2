/*
 * Turns each Result a LiveData delivers into callbacks: LOADING calls onLoading, SUCCESS calls
 * onSuccess then onFinish, and ERROR calls onError then onFinish. The open hooks forward to the
 * optional NetworkCallback, so an override that skips super leaves that listener uninformed.
 */
package com.welviria.public_transport.network

import androidx.lifecycle.Observer
import com.welviria.public_transport.App
import com.welviria.public_transport.R

abstract class ResultObserver<T>(private val listener: NetworkCallback? = null) : Observer<Result<T>> {

    override fun onChanged(result: Result<T>) {
        when (result.status) {
            Result.Status.LOADING -> {
                onLoading()
            }
            Result.Status.SUCCESS -> {
                // A success with null data skips onSuccess but still runs onFinish.
                result.data?.let {
                    onSuccess(it)
                }
                onFinish()
            }
            Result.Status.ERROR -> {
                // A null message falls back to the connection_error string, and the !! throws if
                // App.instance is not set yet.
                onError(result.message ?: App.instance!!.getString(R.string.connection_error))
                onFinish()
            }
        }
    }

    open fun onLoading() {
        listener?.onLoadingStart()
    }

    open fun onError(message: String) {
        listener?.onError(message)
    }

    open fun onFinish() {
        listener?.onFinish()
    }

    abstract fun onSuccess(data: T)

}
