/*
 * Wraps a Fetcher as a suspending function that hands each DelayedRequest to its process method.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.transform.sink.DelayedRequest
import io.bravovia.lib.upload.fetch.Fetcher

class ApplyLambda(private val repository: Fetcher) {
    suspend operator fun invoke(value: DelayedRequest) {
        repository.process(value)
    }
}
