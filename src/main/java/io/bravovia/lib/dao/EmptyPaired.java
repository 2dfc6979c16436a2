/*
 * Exposes a shared INSTANCE of a NetworkStateBase subclass that adds no fields or behaviour.
 */
package io.bravovia.lib.dao;

import io.bravovia.lib.dao.network.NetworkStateBase;

public final class EmptyPaired extends NetworkStateBase {
    public static final EmptyPaired INSTANCE = new EmptyPaired();

    public EmptyPaired() {
        super();
    }
}
