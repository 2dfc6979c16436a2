/*
 * Recomputes the owner's state under its mutex and stores it only when it differs, so refreshes
 * never interleave compare and write.
 */
package io.bravovia.lib.device

import kotlinx.coroutines.sync.withLock

internal class StateRefresher(private val owner: ForegroundMonitor) {
        suspend fun refresh() {
            owner.mutex.withLock {
                val next = owner.resolveState()
                if (owner.foregroundState.value != next) {
                    owner.foregroundState.value = next
                }
            }
        }
    }
