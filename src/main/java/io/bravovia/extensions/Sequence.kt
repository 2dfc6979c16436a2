/*
 * Three mapTry variants apply a transform and turn any exception it throws into null. The
 * collection and flow versions drop those nulls. The sequence version keeps them lazily as
 * placeholders, so output positions line up with the input.
 */
package io.bravovia.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal inline fun <T : Any, R : Any> Collection<T>.mapTry(transform: (T) -> R): List<R> =
    mapNotNull { element ->
        runCatching {
            transform(element)
        }.getOrNull()
    }

internal inline fun <T : Any, R : Any> Sequence<T>.mapTry(crossinline transform: (T) -> R): Sequence<R?> =
    map { element ->
        runCatching {
            transform(element)
        }.getOrNull()
    }

internal inline fun <T : Any, R : Any> Flow<T>.mapTry(crossinline transform: suspend (T) -> R?): Flow<R> =
    mapNotNull { element ->
        runCatching {
            transform(element)
        }.getOrNull()
    }
