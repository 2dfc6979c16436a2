package io.bravovia.lib.flow.gated

import io.bravovia.lib.core2.Priority0
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** GatedFlowSource's tick: a Priority0 run through tryStart; null when a run is already in progress. */
class FetchLambda(private val source: GatedFlowSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        suspendCoroutineUninterceptedOrReturn { GatedFlowSource.tryStart(source, Priority0.instance, it) }
}
