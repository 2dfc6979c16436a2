package io.bravovia

import android.util.Log

/** The SDK's log, under one tag. */
internal object BravoviaLog {

    private const val TAG = "Bravovia"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
