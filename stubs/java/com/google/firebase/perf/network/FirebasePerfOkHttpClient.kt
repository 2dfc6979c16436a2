// Stand-in for Firebase Performance's OkHttp wrapper: firebase-perf is served only at 22.0.5, which
// needs firebase-common 22 (the app needs 21). No tracing here; the call just runs.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
