/*
 * A single shared callback that receives an Outcome and ignores it.
 */
package io.bravovia.lib.transform.handler

import io.bravovia.lib.core.Outcome

internal object ResponseCallback : (Outcome) -> Unit {
    override fun invoke(value: Outcome) {
        // Noop
    }
}
