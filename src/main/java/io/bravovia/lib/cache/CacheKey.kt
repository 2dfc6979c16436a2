/*
 * Cache key state whose description is the key string; the key field is marked transient for Java
 * serialization.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.dao.ReceiverStateBase

internal data class CacheKey(
    @Transient
    val key: String,
    val timestamp: Long,
    val version: Int
) : ReceiverStateBase() {
    override val description: String
        get() = key
}
