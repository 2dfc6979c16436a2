package io.bravovia.lib.device

import io.bravovia.lib.location2.CallbackHolder
import io.bravovia.lib.core2.ConsentType
import io.bravovia.lib.state.flow.consumeEachItem
import kotlinx.coroutines.channels.ProducerScope

internal class ChannelListenerRegistrar(
        private val owner: ForegroundMonitor
    ) {
        suspend fun register(channel: ProducerScope<ConsentType>) {
            val listener = CallbackHolder(callback = ChannelSender(channel))
            try {
                owner.listeners.add(listener)
            } catch (e: Throwable) {
                channel.close(e)
            }
            // Reached even after a failed add.
            channel.consumeEachItem(ListenerRemover(owner, listener))
        }
    }
