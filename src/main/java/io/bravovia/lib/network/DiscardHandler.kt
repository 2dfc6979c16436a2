/*
 * A shared callback that accepts an Outcome and does nothing with it.
 */
package io.bravovia.lib.network

import io.bravovia.lib.core.Outcome

internal object DiscardHandler : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        // Noop
    }
}
