package io.bravovia.lib.flow.timed

/** TimedFlowSource's tick: the current cell info from the source's TelephonyInfoProvider. */
class CacheFetchSuspend(private val source: TimedFlowSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? = source.source.fetchCellInfo()
}
