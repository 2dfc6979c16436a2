package io.bravovia.lib.runtime.tasks.errors.model

import io.bravovia.lib.cache.ArityHolder
import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

internal data class EventSnapshot(
  val timestamp: Long,
  val lastUpdated: Long,
  val expiry: Long,
  val eventKind: ArityHolder,
  val title: String?,
  val body: String?,
  val url: String
) : BaseRecord() {

  /**
   * Reports the creation timestamp, not lastUpdated or expiry.
   */
  override val timeMillis: Long
    get() = timestamp

  override val descriptor: Descriptor
    get() = kind

  override fun toString(): String = super.toString()

  companion object {
    // One descriptor instance is shared by every snapshot.
    private val kind = ResultBase()
  }
}
