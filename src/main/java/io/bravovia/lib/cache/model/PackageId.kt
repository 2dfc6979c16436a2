package io.bravovia.lib.cache.model

/** The app a configuration belongs to: its version name and package name. */
data class PackageId(val version: String, val name: String)
