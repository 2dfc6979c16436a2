package io.bravovia.lib.runtime.coroutine

/** ThreadPools' handler lookup: the handler the new thread already has. */
internal object DefaultHandlerLookup : (Thread) -> Thread.UncaughtExceptionHandler? {
    override fun invoke(thread: Thread): Thread.UncaughtExceptionHandler? = thread.uncaughtExceptionHandler
}
