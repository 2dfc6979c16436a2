package io.bravovia.lib.flow2

/** consumeEachItem's close block: runs onClose; a failure in it goes to the handler instead of out of awaitClose. */
class CloseAction(
    private val onClose: () -> Any?,
    private val handler: (Throwable) -> Unit,
) : () -> Unit {
    override fun invoke() {
        try {
            onClose()
        } catch (e: Throwable) {
            handler(e)
        }
    }
}
