/*
 * Returns AppContextHolder's lazy value cast to Map; a non-map value throws ClassCastException.
 */
package io.bravovia.lib.state.crypto.context

internal object MapSupplier : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        return AppContextHolder.lazyDelegate.value as Map<*, *>
    }
}
