/*
 * Function object that asks a RecordQueryStore to count rows, using the ttl it was given.
 */
package io.bravovia.lib.cache

import io.bravovia.lib.location.storage.RecordQueryStore

class ExpireLambda(
    private val ttl: Long
) : (RecordQueryStore) -> Any {
    override fun invoke(store: RecordQueryStore) = store.countRows(ttl)
}
