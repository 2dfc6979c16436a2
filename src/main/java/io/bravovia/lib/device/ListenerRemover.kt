/*
 * Removes one CallbackHolder from the owner's listeners, and ChannelListenerRegistrar supplies it
 * to undo its own add.
 */
package io.bravovia.lib.device

import io.bravovia.lib.location2.CallbackHolder

internal class ListenerRemover(
        private val owner: ForegroundMonitor,
        private val listener: CallbackHolder
    ) : () -> Unit {
        override operator fun invoke() {
            owner.listeners.remove(listener)
        }
    }
