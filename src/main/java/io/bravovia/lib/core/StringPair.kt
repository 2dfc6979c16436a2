/*
 * Holds two strings as an immutable value with data-class equality and copy.
 */
package io.bravovia.lib.core

data class StringPair(
    val first: String,
    val second: String
)
