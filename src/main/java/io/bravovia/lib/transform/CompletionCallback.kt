/*
 * A shared Outcome callback whose invocation has no effect.
 */
package io.bravovia.lib.transform

import io.bravovia.lib.core.Outcome

internal object CompletionCallback : (Outcome) -> Unit {
    override fun invoke(result: Outcome) {
        // Noop
    }
}
