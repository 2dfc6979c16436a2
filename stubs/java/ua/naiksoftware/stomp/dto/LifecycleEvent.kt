// Stand-in for StompProtocolAndroid's connection event (ua.naiksoftware.stomp.dto), served only by
// JitPack, not here.
package ua.naiksoftware.stomp.dto

class LifecycleEvent(val type: Type, val exception: Exception? = null) {
    enum class Type { OPENED, CLOSED, ERROR }
}
