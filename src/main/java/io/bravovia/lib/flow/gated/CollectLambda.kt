package io.bravovia.lib.flow.gated

import io.bravovia.lib.core2.BindingInfo

/** The run tryStart guards with the source's started flag: it yields the binding that was started. */
class CollectLambda(
    @JvmField val source: GatedFlowSource,
    private val bindingInfo: BindingInfo,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = bindingInfo
}
