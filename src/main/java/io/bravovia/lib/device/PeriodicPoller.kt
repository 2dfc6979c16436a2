/*
 * Emits the provider's current ConsentType to the collector, then waits delayMillis, and repeats
 * while the scope is active. The first value goes out without any wait.
 */
package io.bravovia.lib.device

import io.bravovia.lib.core2.ConsentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class PeriodicPoller(
        private val provider: () -> ConsentType,
        private val flow: FlowCollector<ConsentType>,
        private val delayMillis: Long
    ) {
        suspend operator fun CoroutineScope.invoke() {
            while (isActive) {
                flow.emit(provider())
                delay(delayMillis)
            }
        }
    }
