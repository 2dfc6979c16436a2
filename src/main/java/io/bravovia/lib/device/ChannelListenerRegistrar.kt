/*
 * Adds a CallbackHolder to the owner's listeners that offers each ConsentType to the channel, then
 * hands the channel and a ListenerRemover for that holder to FlowExtensions.consumeEachItem.
 */
package io.bravovia.lib.device

import io.bravovia.lib.location2.CallbackHolder
import io.bravovia.lib.core2.ConsentType
import io.bravovia.lib.flow2.FlowExtensions
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
            suspendCoroutineUninterceptedOrReturn<Any?> { FlowExtensions.consumeEachItem(channel, ListenerRemover(owner, listener), it) }
        }
    }
