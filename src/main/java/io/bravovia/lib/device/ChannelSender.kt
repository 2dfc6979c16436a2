/*
 * Forwards each ConsentType to the channel with trySend, so the call never suspends and the send
 * result goes unchecked.
 */
package io.bravovia.lib.device

import io.bravovia.lib.core2.ConsentType
import kotlinx.coroutines.channels.ProducerScope

internal class ChannelSender(
        private val channel: ProducerScope<ConsentType>
    ) : (ConsentType) -> Unit {
        override operator fun invoke(state: ConsentType) {
            channel.trySend(state)
        }
    }
