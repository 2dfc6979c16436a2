package io.bravovia.lib.storage.data.source

import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord

/** A state of the dispatcher: entered with [fetchRecord], then handed each request tag. */
interface DataSource {
    suspend fun fetchRecord(record: StorageRecord)

    /** Tags a state does not handle are ignored. */
    suspend fun fetchDetails(record: StorageRecord, tag: Tag) = Unit

    /** Called when the dispatcher leaves this state. */
    fun discard() = Unit

    fun getSnapshot(): Any? = null
}
