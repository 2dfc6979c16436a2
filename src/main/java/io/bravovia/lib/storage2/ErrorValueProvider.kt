/*
 * Returns KeyMapCodec.decodeString's result for the literal "error", decoded again on each call.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.text.keymap.KeyMapCodec

internal object ErrorValueProvider : () -> Any? {
    override fun invoke(): Any? = KeyMapCodec.decodeString("error")
}
