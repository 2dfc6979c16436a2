package io.bravovia.lib.runtime.consent

import io.bravovia.lib.core.sink.support.ResultReporter
import io.bravovia.lib.dao2.notification.NotificationSender
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The inner SDK's state machine. One state at a time (a [DataSource], first [NotificationSender]):
 * [dispatch] queues a request tag for the current state; the tags are handled one after another on
 * [scope]. States move the machine on with [process] from inside their own handlers: the new state
 * is entered at once, so tags still queued go to it. [channel], [setupOutcome] and [runner] are the
 * names its callers use for the same machine.
 */
object ConsentDispatcher : StorageRecord {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val tags = Channel<Tag>(Channel.UNLIMITED)
    private var state: DataSource = NotificationSender()

    val channel: ConsentDispatcher get() = this
    val setupOutcome: ConsentDispatcher get() = this

    /** Retries made so far by RetryHandler, shared by all its requests. */
    var attempts = 0

    fun channel(): ConsentDispatcher = this
    fun runner(): ConsentDispatcher = this

    init {
        scope.launch {
            for (tag in tags) {
                // A failing state is reported; the machine goes on with the next tag.
                ResultReporter.reportIfFailed(runCatching { state.fetchDetails(this@ConsentDispatcher, tag) })
            }
        }
    }

    fun dispatch(tag: Tag) {
        tags.trySend(tag)
    }

    suspend fun process(source: DataSource) {
        state.discard()
        state = source
        source.fetchRecord(this)
    }

    suspend fun submit(source: DataSource) = process(source)
}
