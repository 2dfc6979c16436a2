package io.bravovia.lib.scheduler

import io.bravovia.lib.dao.ReceiverStateBase

/**
 * The description (message) backing field is transient, so Java serialization skips it.
 */
internal data class ErrorRecord(
  @Transient
  override val description: String,
  val code: Long,
  val detail: String?,
  val source: String?,
  val retryCount: Int
) : ReceiverStateBase() {

  override fun toString(): String = super.toString()
}
