package io.bravovia.lib.core

/** The answer to a request: [Success] with its value or [Failure] with its cause. */
sealed class Outcome

open class Success<T>(val value: T) : Outcome()

open class Failure<T>(val cause: Throwable) : Outcome() {
    val exception: Throwable get() = cause
}
