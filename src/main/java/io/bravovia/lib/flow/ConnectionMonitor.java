/*
 * Contract exposing two millisecond timing values plus state and event flows.
 */
package io.bravovia.lib.flow;

import kotlinx.coroutines.flow.Flow;

public interface ConnectionMonitor {
    long getDelayMillis();

    long getIntervalMillis();

    Flow getStateFlow();

    Flow getEventFlow();
}
