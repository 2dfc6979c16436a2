/*
 * Launches a child coroutine that collects the owner's foreground state, then passes the
 * Application to stateTracker, calls onInitialized and suspends until cancellation, passing the
 * same Application to pollingTracker on exit.
 */
package io.bravovia.lib.device

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class ApplicationInitializer(
        private val owner: ForegroundMonitor,
        private val onInitialized: () -> Unit
    ) {
        suspend operator fun CoroutineScope.invoke() {
            launch {
                with(ProviderCollector(owner)) { invoke() }
            }
            // If no Application can be obtained, this returns early while the launched collector
            // keeps running.
            val app = runCatching {
                owner.context.applicationContext as? Application
            }.getOrNull() ?: return
            try {
                owner.stateTracker(app)
                onInitialized()
                // Stays registered until the scope is cancelled.
                awaitCancellation()
            } finally {
                owner.pollingTracker(app)
            }
        }
    }
