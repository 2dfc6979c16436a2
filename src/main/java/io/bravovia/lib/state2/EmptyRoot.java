/*
 * StateNode subtype adding no state; its constructor is public, so instances besides INSTANCE can
 * exist.
 */
package io.bravovia.lib.state2;

import io.bravovia.lib.state.model.StateNode;

public final class EmptyRoot extends StateNode {
    public static final EmptyRoot INSTANCE = new EmptyRoot();

    public EmptyRoot() {
        // INSTANCE provides one shared object.
        super();
    }
}
