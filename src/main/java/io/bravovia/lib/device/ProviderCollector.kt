/*
 * Feeds the owner's non-null foreground state values to an EventCollector and suspends while
 * collection continues.
 */
package io.bravovia.lib.device

import kotlinx.coroutines.flow.filterNotNull

internal class ProviderCollector(private val owner: ForegroundMonitor) {
        suspend operator fun invoke() {
            owner.foregroundState
                .filterNotNull()
                .collect(EventCollector(owner))
        }
    }
