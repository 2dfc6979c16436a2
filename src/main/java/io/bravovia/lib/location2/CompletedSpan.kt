package io.bravovia.lib.location2

import io.bravovia.lib.core.Success

/**
 * A finished HTTP call that answered 2xx: its parsed body (the span's value), the limit it ran
 * under, when it started (wall clock), its url, how long it took and its tags.
 */
class CompletedSpan(
    body: String?,
    val limit: Long,
    val startedAt: Long,
    val url: String,
    val durationMillis: Long,
    val tags: Set<String>,
) : Success<String?>(body)
