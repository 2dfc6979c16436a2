/*
 * Closed hierarchy of keys, each exposing an optional name and label.
 */
package io.bravovia.lib.fetch.keys.model

sealed class Key2 {
    abstract val name: String?
    abstract val label: String?
}
