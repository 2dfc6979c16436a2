/*
 * Singleton Outcome callback that returns without using its argument.
 */
package io.bravovia.lib.transform.sink

import io.bravovia.lib.core.Outcome

internal object CloseCallback : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        // Noop
    }
}
