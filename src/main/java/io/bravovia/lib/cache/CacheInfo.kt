package io.bravovia.lib.cache

/**
 * Plain value holder; equality and hashCode cover all four fields.
 */
data class CacheInfo(val valid: Boolean, val name: String, val value: String, val type: String)
