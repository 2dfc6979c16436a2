/*
 * Holds creation time, attempt count and size for a key, whose field is marked transient and
 * surfaces through description.
 */
package io.bravovia.lib.w.m.models

import io.bravovia.lib.dao.ReceiverStateBase

internal data class CacheKey(
    @Transient val key: String,
    val createdAt: Long,
    val attempts: Int,
    val size: Int
) : ReceiverStateBase() {
    override val description: String
        get() = key
    override fun toString(): String = super.toString()
}
