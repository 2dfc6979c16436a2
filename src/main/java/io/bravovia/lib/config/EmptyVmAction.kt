/*
 * Span callback that ignores its argument and does nothing.
 */
package io.bravovia.lib.config

import io.bravovia.lib.location2.Span

object EmptyVmAction : (Span) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(span: Span) = Unit
}
