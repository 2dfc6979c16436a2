/*
 * NetworkStateBase subtype for an unknown state, with a shared INSTANCE.
 */
package io.bravovia.lib.state;

import io.bravovia.lib.dao.network.NetworkStateBase;

public final class UnknownNetworkState extends NetworkStateBase {
    /**
     * Shared singleton, created when the class is first initialized.
     */
    public static final UnknownNetworkState INSTANCE = new UnknownNetworkState();

    public UnknownNetworkState() {
        super();
    }
}
