package io.bravovia.lib.text.keymap

/** KeyMapCodec's key map until the SDK is initialized: there is none yet. */
object ThrowingSupplier : () -> Map<*, *> {
    override fun invoke(): Map<*, *> = throw IllegalStateException("the SDK is not initialized")
}
