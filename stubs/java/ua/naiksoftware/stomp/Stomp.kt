// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), served only by JitPack, not here:
// Stomp.over builds a STOMP 1.2 client that talks over OkHttp's WebSocket.
package ua.naiksoftware.stomp

import okhttp3.OkHttpClient

object Stomp {
    enum class ConnectionProvider { OKHTTP }

    private val okHttpClient by lazy { OkHttpClient() }

    /** OKHTTP is the only provider: every client shares one OkHttpClient. */
    @JvmStatic
    fun over(provider: ConnectionProvider, uri: String) = StompClient(okHttpClient, uri)
}
