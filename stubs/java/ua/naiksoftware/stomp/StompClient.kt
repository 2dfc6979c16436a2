// Stand-in for StompProtocolAndroid's client (ua.naiksoftware.stomp), served only by JitPack, not here.
package ua.naiksoftware.stomp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompMessage

/**
 * A STOMP 1.2 client over one WebSocket. connect() opens the socket and sends CONNECT; the server's
 * CONNECTED makes the client connected and is reported as OPENED. Each topic() subscriber gets its
 * own SUBSCRIBE id (sent at once when connected, else after CONNECTED) and receives the MESSAGE
 * frames of that id; disposing it sends UNSUBSCRIBE. disconnect() sends DISCONNECT and closes.
 * lifecycle() replays the latest event to a late subscriber.
 */
class StompClient internal constructor(private val okHttpClient: OkHttpClient, private val uri: String) {
    private class Subscription(val destination: String, val emitter: FlowableEmitter<StompMessage>)

    private val lifecycleEvents = BehaviorProcessor.create<LifecycleEvent>().toSerialized()
    private val subscriptions = ConcurrentHashMap<String, Subscription>()
    private val nextId = AtomicInteger()
    private var webSocket: WebSocket? = null

    @Volatile
    var isConnected = false
        private set

    fun lifecycle(): Flowable<LifecycleEvent> = lifecycleEvents

    @Synchronized
    fun connect() {
        if (webSocket != null) return
        val request = Request.Builder().url(uri).build()
        webSocket = okHttpClient.newWebSocket(request, Listener(request.url.host))
    }

    fun topic(destination: String): Flowable<StompMessage> = Flowable.create({ emitter ->
        val id = "sub-" + nextId.getAndIncrement()
        emitter.setCancellable {
            if (subscriptions.remove(id) != null && isConnected) send(StompMessage("UNSUBSCRIBE", mapOf("id" to id)))
        }
        synchronized(this) {
            subscriptions[id] = Subscription(destination, emitter)
            if (isConnected) sendSubscribe(id, destination)
        }
    }, BackpressureStrategy.BUFFER)

    @Synchronized
    fun disconnect() {
        val socket = webSocket ?: return
        if (isConnected) socket.send(StompMessage("DISCONNECT", emptyMap()).encode())
        isConnected = false
        socket.close(NORMAL_CLOSURE, null)
    }

    private fun sendSubscribe(id: String, destination: String) =
        send(StompMessage("SUBSCRIBE", mapOf("id" to id, "destination" to destination, "ack" to "auto")))

    @Synchronized
    private fun send(frame: StompMessage) {
        webSocket?.send(frame.encode())
    }

    private fun onFrame(frame: StompMessage) {
        when (frame.stompCommand) {
            "CONNECTED" -> {
                synchronized(this) {
                    isConnected = true
                    subscriptions.forEach { (id, subscription) -> sendSubscribe(id, subscription.destination) }
                }
                lifecycleEvents.onNext(LifecycleEvent(LifecycleEvent.Type.OPENED))
            }
            "MESSAGE" -> subscriptions[frame.headers["subscription"]]?.emitter?.onNext(frame)
            "ERROR" -> lifecycleEvents.onNext(
                LifecycleEvent(LifecycleEvent.Type.ERROR, Exception("STOMP ERROR " + (frame.headers["message"] ?: frame.payload)))
            )
        }
    }

    private fun onEnded(event: LifecycleEvent) {
        synchronized(this) {
            isConnected = false
            webSocket = null
        }
        lifecycleEvents.onNext(event)
    }

    private inner class Listener(private val host: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(StompMessage("CONNECT", mapOf("accept-version" to "1.2", "host" to host, "heart-beat" to "0,0")).encode())
        }

        override fun onMessage(webSocket: WebSocket, text: String) = StompMessage.parseAll(text).forEach(::onFrame)

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
            onEnded(LifecycleEvent(LifecycleEvent.Type.CLOSED))

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
            onEnded(LifecycleEvent(LifecycleEvent.Type.ERROR, t as? Exception ?: Exception(t)))
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
