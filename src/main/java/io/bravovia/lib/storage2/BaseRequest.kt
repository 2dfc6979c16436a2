package io.bravovia.lib.storage2

import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.events.BaseNetworkEvent
import io.bravovia.lib.metrics.model.BaseRecord

/** Record that also carries a name, a duration, a level, a source kind and an end time (ExtendedEvent). */
abstract class BaseRequest : BaseRecord() {
    abstract val name: String
    abstract val durationMillis: Long
    abstract val config: BindingInfo
    abstract fun getSource(): BaseNetworkEvent
    abstract fun getTimestamp(): Long
}
