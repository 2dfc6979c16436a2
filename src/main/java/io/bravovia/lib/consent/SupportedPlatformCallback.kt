package io.bravovia.lib.consent

import io.bravovia.lib.UseNonStandardStacks

class SupportedPlatformCallback(
    val stacks: UseNonStandardStacks?,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // A null stacks means the status is dropped.
        stacks?.supportedPlatform(status)
    }
}
