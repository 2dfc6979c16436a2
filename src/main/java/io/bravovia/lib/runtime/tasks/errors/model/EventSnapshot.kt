/*
 * Immutable event snapshot with times, kind, optional title and body, and a url; timeMillis is
 * timestamp and all instances share one descriptor.
 */
package io.bravovia.lib.runtime.tasks.errors.model

import io.bravovia.lib.cache.ArityHolder
import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

internal data class EventSnapshot(
  @JvmField val timestamp: Long,
  @JvmField val lastUpdated: Long,
  @JvmField val expiry: Long,
  @JvmField val eventKind: ArityHolder,
  @JvmField val title: String?,
  @JvmField val body: String?,
  @JvmField val url: String
) : BaseRecord() {

  override val timeMillis: Long
    get() = timestamp

  override val descriptor: Descriptor
    get() = kind

  override fun toString(): String = super.toString()

  companion object {
    private val kind = ResultBase()
  }
}
