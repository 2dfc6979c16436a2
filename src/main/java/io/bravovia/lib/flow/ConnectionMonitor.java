package io.bravovia.lib.flow;

import kotlinx.coroutines.flow.g;

/**
 * A delay, an interval, and two flows: one for states and one for events.
 */
public interface ConnectionMonitor {
    long getDelayMillis();

    long getIntervalMillis();

    g getStateFlow();

    g getEventFlow();
}
