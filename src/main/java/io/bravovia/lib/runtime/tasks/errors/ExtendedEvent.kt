/*
 * Error event record with timing, category, source, optional ranking and text fields, and a
 * binding config. One companion object serves as both descriptor and source and is shared by all
 * instances.
 */
package io.bravovia.lib.runtime.tasks.errors

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.core2.BindingInfo
import io.bravovia.lib.events.BaseNetworkEvent
import io.bravovia.lib.storage2.BaseRequest

internal data class ExtendedEvent(
  val createdAt: Long,
  override val name: String,
  override val durationMillis: Long,
  val category: String,
  @JvmField val source: String,
  val parentId: Long?,
  val priority: Int?,
  val rank: Int?,
  val label: String?,
  val details: String?,
  val endTime: Long,
  val enabled: Boolean,
  override val config: BindingInfo
) : BaseRequest() {

  override val timeMillis: Long
    get() = createdAt

  override val descriptor: Descriptor
    get() = kind

  override fun getSource(): BaseNetworkEvent = kind

  /**
   * The timestamp reported here is endTime, while timeMillis reports createdAt, so the two
   * accessors can differ.
   */
  override fun getTimestamp(): Long = endTime

  override fun toString(): String = super.toString()

  companion object {
    private val kind = ErrorBase()
  }
}
