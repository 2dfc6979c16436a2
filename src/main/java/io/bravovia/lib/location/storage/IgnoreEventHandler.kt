package io.bravovia.lib.location.storage

import io.bravovia.lib.core.Outcome

// Handler that does nothing with the received outcome.
internal object IgnoreEventHandler : (Outcome) -> Unit {
    /**
     * Returns Unit so it fits any (Outcome) -> Unit callback slot.
     */
    override fun invoke(event: Outcome) = Unit
}
