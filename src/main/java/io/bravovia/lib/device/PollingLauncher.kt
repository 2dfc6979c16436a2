/*
 * Runs a PeriodicPoller against the receiving FlowCollector inside coroutineScope, so
 * launchPolling stays suspended for as long as polling runs.
 */
package io.bravovia.lib.device

import io.bravovia.lib.core2.ConsentType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PollingLauncher(
        private val provider: () -> ConsentType,
        private val delayMillis: Long
    ) {
        suspend fun FlowCollector<ConsentType>.launchPolling() {
            coroutineScope { with(PeriodicPoller(provider, this@launchPolling, delayMillis)) { invoke() } }
        }
    }
