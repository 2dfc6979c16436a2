/*
 * A NetworkSnapshot identified by an int index, with value equality so that instances can serve as
 * map or set keys.
 */
package io.bravovia.lib.core.model;

import io.bravovia.lib.core.snapshot.NetworkSnapshot;

public final class IndexKey extends NetworkSnapshot {

    public final int index;

    public IndexKey(int index) {
        super();
        this.index = index;
    }

    /**
     * Two keys are equal only when both are IndexKey with the same index. Superclass state is not
     * compared.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;

        if (this != obj) {
            if (obj instanceof IndexKey) {
                result = index == ((IndexKey) obj).index;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return index;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
