/*
 * Yields a key name decoded through KeyMapCodec on every call.
 */
package io.bravovia.lib.settings.keys

import io.bravovia.lib.text.keymap.KeyMapCodec

internal object NetSecurityKey : () -> String {
    override fun invoke(): String = KeyMapCodec.decodeString("net_security")
}
