/*
 * Builds a key from the cache id joined to itself, so id "a" gives "a_a".
 */
package io.bravovia.lib.settings.keys

internal class PrimaryKeyPair(private val source: PreferenceCache) : () -> String {
    override fun invoke(): String = source.id + "_" + source.id
}
