package io.bravovia.lib.dao3;

import io.bravovia.lib.cache.ArityHolder;
import io.bravovia.lib.cache.Completed;
import io.bravovia.lib.cache.Pending;

import kotlin.collections.CollectionsKt;

public final class ProviderLookup {

    // index 0 maps to the pending state, index 1 to the completed state
    public final ArityHolder getProvider(int i) {
        // Any index outside 0..1 makes get throw. The two-element array is rebuilt on every call.
        return (ArityHolder)CollectionsKt.listOf(new ArityHolder[]{
            Pending.INSTANCE,
            Completed.INSTANCE
        }).get(i);
    }
}
