package io.bravovia.lib.state2;

import io.bravovia.lib.state.model.StateNode;

public final class EmptyRoot extends StateNode {
    public static final EmptyRoot INSTANCE = new EmptyRoot();

    public EmptyRoot() {
        // Passes null to the base constructor; INSTANCE provides one shared object.
        super(null);
    }
}
