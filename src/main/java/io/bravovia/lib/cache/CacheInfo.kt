/*
 * Immutable value holding a validity flag plus name, value and type strings.
 */
package io.bravovia.lib.cache

data class CacheInfo(@JvmField val valid: Boolean, @JvmField val name: String, @JvmField val value: String, @JvmField val type: String)
