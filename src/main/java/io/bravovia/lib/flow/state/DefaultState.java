/*
 * Shared StateBase that adds no state of its own, exposed as the static instance.
 */
package io.bravovia.lib.flow.state;

import io.bravovia.lib.base.state.StateBase;

public final class DefaultState extends StateBase {
    public static final DefaultState instance = new DefaultState();

    public DefaultState() {
        super();
    }
}
