/*
 * NetworkSnapshot subclass that adds nothing; callers can share the single static instance.
 */
package io.bravovia.lib.holder.cache;

import io.bravovia.lib.core.snapshot.NetworkSnapshot;

public final class EmptyHolder extends NetworkSnapshot {
    /**
     * Shared instance.
     */
    public static final EmptyHolder instance = new EmptyHolder();

    public EmptyHolder() {
        super();
    }
}
