/*
 * Holds a nullable Boolean with value-based equality and a public JVM field.
 */
package io.bravovia.lib.cache

data class BooleanHolder(@JvmField val value: Boolean?)
