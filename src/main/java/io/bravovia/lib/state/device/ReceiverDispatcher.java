package io.bravovia.lib.state.device;

/** How a SafeBroadcastReceiver hands on its intents; DEFAULT is the only kind used. */
public enum ReceiverDispatcher {
    DEFAULT
}
