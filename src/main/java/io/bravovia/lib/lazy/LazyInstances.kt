package io.bravovia.lib.lazy

/** Shared instance created on first use; FetchCoroutine touches it before reading a response body. */
internal object LazyInstances {
    val instance: LazyInstances by lazy { LazyInstances }
}
