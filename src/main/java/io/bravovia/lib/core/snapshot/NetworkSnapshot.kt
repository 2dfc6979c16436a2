package io.bravovia.lib.core.snapshot

/** Common base of the SDK's small snapshot/key values (ConfigHolder, EmptyHolder, IndexKey, CacheKey). */
abstract class NetworkSnapshot
