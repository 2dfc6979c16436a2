package io.bravovia.lib.device

import io.bravovia.lib.core2.ConsentType
import kotlinx.coroutines.flow.FlowCollector

/** Hands each foreground state that ProviderCollector collects to every listener of the monitor. */
internal class EventCollector(private val owner: ForegroundMonitor) : FlowCollector<ConsentType> {
    override suspend fun emit(value: ConsentType) {
        owner.listeners.forEach { it.callback(value) }
    }
}
