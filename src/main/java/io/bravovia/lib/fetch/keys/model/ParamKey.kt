/*
 * Key2 variant with no name whose label is the decoded param string; every instance compares equal
 * to every other.
 */
package io.bravovia.lib.fetch.keys.model

import io.bravovia.lib.text.keymap.KeyMapCodec

class ParamKey : Key2() {

    val param = KeyMapCodec.decodeString("param")
    override val name: String? get() = null
    override val label: String get() = param

    // all instances are equal
    override fun equals(other: Any?): Boolean = this === other || other is ParamKey

    /**
     * Constant, so it matches that equality.
     */
    override fun hashCode(): Int = 0
}
