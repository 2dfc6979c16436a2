package io.bravovia.lib.flow.gated

import io.bravovia.lib.core2.BindingInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** GatedFlow's collector: each upstream binding runs through the gate's tryStart; skipped runs (null) are not emitted. */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val gate: GatedFlowSource,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val started = suspendCoroutineUninterceptedOrReturn<Any?> { GatedFlowSource.tryStart(gate, value as BindingInfo, it) }
        if (started != null) downstream.emit(started)
    }
}
