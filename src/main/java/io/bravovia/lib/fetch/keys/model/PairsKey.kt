/*
 * Named, optionally ordered Key2; its label is decoded per instance and left out of data-class
 * equality.
 */
package io.bravovia.lib.fetch.keys.model

import io.bravovia.lib.text.keymap.KeyMapCodec

data class PairsKey(
        override val name: String?,
        val ordered: Boolean
) : Key2() {
    override val label = KeyMapCodec.decodeString("pairs_of_values")
}
