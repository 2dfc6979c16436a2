/*
 * Returns its key by decoding a fixed name through KeyMapCodec each time.
 */
package io.bravovia.lib.settings.keys

import io.bravovia.lib.text.keymap.KeyMapCodec

internal object PersonalisedAdsKey : () -> String {
    override fun invoke(): String = KeyMapCodec.decodeString("select_personalised_ads")
}
