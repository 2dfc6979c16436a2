/*
 * Wraps a LocalDao as a suspend action; each invocation calls fetchAll.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.dao.LocalDao

internal class SourceFetchLambda(
    private val source: LocalDao,
) : suspend () -> Unit {
    override suspend fun invoke() {
        source.fetchAll()
    }
}
