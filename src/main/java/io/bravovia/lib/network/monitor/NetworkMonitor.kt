package io.bravovia.lib.network.monitor

import kotlinx.coroutines.flow.Flow

/** A connection check and the stream of connection events that the gated/switchable sources and ConditionalRunner read. */
class NetworkMonitor(
    @JvmField val checkVpnActive: () -> Boolean,
    @JvmField val connectionEvents: Flow<Any?>,
) {
    fun vpnCheck(): Boolean = checkVpnActive()
}
