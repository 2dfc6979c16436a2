/*
 * Cache record of times, page sizes and a mutable key and value; timeMillis is timestamp and all
 * instances share one descriptor.
 */
package io.bravovia.lib.runtime.tasks

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

data class CacheEntry(
  val timestamp: Long,
  val lastUpdated: Long,
  val expiry: Long,
  val pageCount: Int,
  val pageSize: Int,
  var key: String,
  var value: String
) : BaseRecord() {

  override val timeMillis: Long
    get() = timestamp

  override val descriptor: Descriptor
    get() = factory

  /**
   * Uses the base class's toString instead of the one a data class would generate.
   */
  override fun toString(): String = super.toString()

  companion object {
    private val factory = DataBase()
  }
}
