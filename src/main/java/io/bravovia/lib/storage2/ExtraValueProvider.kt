/*
 * Returns KeyMapCodec.decodeString's result for "extra", decoded again on each call.
 */
package io.bravovia.lib.storage2

import io.bravovia.lib.text.keymap.KeyMapCodec

internal object ExtraValueProvider : () -> Any? {
    override fun invoke(): Any? = KeyMapCodec.decodeString("extra")
}
