/*
 * Serves as a data source that returns Unit for snapshots and plain record fetches, so all of its
 * work happens in fetchDetails. An InitializeTag queues an SdkInitializer built from the tag's
 * context, name and callback. A ListenerHolder gets an immediate Success that wraps a new
 * ResultBox.
 */
package io.bravovia.lib.dao2.notification

import io.bravovia.lib.boot.init.SdkInitializer
import io.bravovia.lib.core.Success
import io.bravovia.lib.database.ResultBox
import io.bravovia.lib.session.listener.ListenerHolder
import io.bravovia.lib.runtime.InitializeTag
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.fetch.Fetcher
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource

class NotificationSender : DataSource {

    override fun getSnapshot(): Any? =
        Unit

    override suspend fun fetchRecord(record: StorageRecord) =
        Unit

    override suspend fun fetchDetails(record: StorageRecord, tag: Tag) {
        // Tags of any other type match no branch and are ignored.
        when (tag) {
            is InitializeTag ->
                ConsentDispatcher.setupOutcome.process(
                    SdkInitializer(
                        tag.context,
                        Fetcher(tag.context, tag.name, tag.callback),
                        tag.callback
                    )
                )
            is ListenerHolder -> tag.listener(Success(ResultBox()))
        }
    }
}
