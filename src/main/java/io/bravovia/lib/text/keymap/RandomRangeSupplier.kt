package io.bravovia.lib.text.keymap

/** KeyMapCodec's delimiter: a character picked at random from its range, once per process. */
object RandomRangeSupplier : () -> Char {
    override fun invoke(): Char = KeyMapCodec.getRange().random()
}
