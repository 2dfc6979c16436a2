/*
 * Describes a failure: the Throwable, plus whether it was cancelled and whether it is retryable.
 */
package io.bravovia.lib.cache

data class ErrorState(
    val cause: Throwable,
    val isCancelled: Boolean,
    val isRetryable: Boolean
)
