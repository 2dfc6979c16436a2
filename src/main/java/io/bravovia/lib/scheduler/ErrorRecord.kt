package io.bravovia.lib.scheduler

import io.bravovia.lib.dao.ReceiverStateBase

/**
 * The message backing field is transient, so Java serialization skips it.
 */
internal data class ErrorRecord(
  @Transient
  override val message: String,
  val code: Long,
  val detail: String?,
  val source: String?,
  val retryCount: Int
) : ReceiverStateBase() {

  override fun toString(): String = super.toString()
}
