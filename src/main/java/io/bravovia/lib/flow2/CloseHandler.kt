package io.bravovia.lib.flow2

import io.bravovia.lib.core.CrashReporter

/** CloseAction's handler: reports a failed close to CrashReporter. */
object CloseHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CrashReporter.instance.handleCrash(error)
    }
}
