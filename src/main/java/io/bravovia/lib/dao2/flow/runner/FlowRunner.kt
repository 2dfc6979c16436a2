package io.bravovia.lib.dao2.flow.runner

import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.core.Success
import io.bravovia.lib.core.factory.DelayedTask
import io.bravovia.lib.database.ResultBox
import io.bravovia.lib.location2.Span
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

/**
 * The state the SDK rests in once its start-up is done. It starts no work of its own: on entry it
 * answers [callback], and it answers every later request at once with an empty result.
 */
internal class FlowRunner(
    private val bootstrapper: Bootstrapper?,
    private val callback: ((Span) -> Unit)?,
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        callback?.invoke(Success(ResultBox()))
    }

    override suspend fun fetchDetails(record: StorageRecord, tag: Tag) {
        if (tag is DelayedTask) tag.callback.invoke(Success(ResultBox()))
    }
}
