package io.bravovia.lib.runtime.coroutine

import io.bravovia.lib.core.CrashReporter

/** ThreadPools' sink for uncaught pool-thread errors: reports them to CrashReporter. */
internal object ErrorSink : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = CrashReporter.instance.report(error)
}
