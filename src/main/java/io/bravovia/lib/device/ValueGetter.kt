/*
 * Supplies owner.resolveState() as a () -> ConsentType, the provider shape that PollingLauncher
 * and PeriodicPoller take.
 */
package io.bravovia.lib.device

import io.bravovia.lib.core2.ConsentType

internal class ValueGetter(private val owner: ForegroundMonitor) : () -> ConsentType {
        override operator fun invoke(): ConsentType {
            return owner.resolveState()
        }
    }
