package io.bravovia.lib.text.keymap

/** The filler characters of KeyMapCodec's values. */
object SimpleNameCharRangeSupplier : () -> CharRange {
    override fun invoke(): CharRange = 'a'..'z'
}
