package io.bravovia.lib.cache.model

/** The app a configuration belongs to: its version name (group) and package name (id). */
data class PackageId(@JvmField val group: String, @JvmField val id: String)
