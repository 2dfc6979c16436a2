/*
 * Repeats the cache token around an underscore, so token "t" yields "t_t".
 */
package io.bravovia.lib.settings.keys

internal class SecondaryKeyPair(private val source: PreferenceCache) : () -> String {
    override fun invoke(): String = source.token + "_" + source.token
}
