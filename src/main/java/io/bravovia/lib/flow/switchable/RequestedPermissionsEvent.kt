package io.bravovia.lib.flow.switchable

import io.bravovia.lib.core2.Priority0

/** SwitchableFlowSource's tick: a Priority0 binding on every tick (no started gate, unlike GatedFlowSource). */
class RequestedPermissionsEvent(@JvmField val source: SwitchableFlowSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Priority0.instance
}
