package io.bravovia.lib.config

import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.sampling.ConfigSnapshot

object ContextSwitcher {

    /**
     * Block runs only when a new copy is made; returns that copy, otherwise the input.
     */
    suspend fun runInContext(snapshot: ConfigSnapshot, cache: CacheInfo?,
                             block: suspend (ConfigSnapshot) -> Unit): ConfigSnapshot {

        // nothing to switch to, or the snapshot already uses this cache
        if (cache == null || cache == snapshot.cacheInfo) return snapshot

        val newSnapshot = snapshot.copyWithDifferentContext(cache)

        block(newSnapshot)

        return newSnapshot
    }
}
