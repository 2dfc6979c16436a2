/*
 * Starts SDK setup for a fetched record and sends the follow-up work to the consent channel.
 * fetchRecord dispatches a SetupAction, initializes AppContextHolder with the context, installs
 * the security provider in a child coroutine and picks the next runner. fetchDetails maps each of
 * three Tag subtypes to a runner, and any other tag does nothing.
 */
package io.bravovia.lib.boot.init

import android.content.Context
import com.google.android.gms.security.ProviderInstaller
import io.bravovia.lib.core.Success
import io.bravovia.lib.core.sink.support.ResultReporter
import io.bravovia.lib.dao2.flow.runner.FlowRunner
import io.bravovia.lib.database.ResultBox
import io.bravovia.lib.fetch.Fetcher
import io.bravovia.lib.runtime.CallbackHolder
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.runtime.channel.SetupAction
import io.bravovia.lib.runtime.sinks.EmptyCallback
import io.bravovia.lib.scope.tag.Tag
import io.bravovia.lib.session.listener.ListenerHolder
import io.bravovia.lib.state.crypto.context.AppContextHolder
import io.bravovia.lib.storage.data.StorageRecord
import io.bravovia.lib.storage.data.source.DataSource
import io.bravovia.lib.text.keymap.KeyMapCodec
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Installs the security provider in the background and continues with [delegate]
 * when the key store holds keys; otherwise reports through [block] and continues
 * with an empty runner.
 */
internal class SdkInitializer(
    private val context: Context,
    private val delegate: DataSource,
    private val block: ((Success<*>) -> Unit)?
) : DataSource {
    override suspend fun fetchRecord(record: StorageRecord) {
        ConsentDispatcher.channel.dispatch(
            SetupAction(
            )
        )
        AppContextHolder.INSTANCE.init(context)
        // Yields false when keyProvider throws, returns something other than a Map, or returns an
        // empty map; the Context argument is not used.
        val keysRunner: (Context) -> Boolean = {
            runCatching { (KeyMapCodec.keyProvider() as Map<*, *>).keys.isNotEmpty() }
                .getOrNull() ?: false
        }
        // coroutineScope returns only after the launched install finishes, so process receives the
        // chosen runner after installation ends.
        ConsentDispatcher.channel.process(coroutineScope {
            launch {
                // Install errors are caught here and handed to the reporter instead of failing the
                // scope.
                val result = runCatching { ProviderInstaller.installIfNeeded(context) }
                ResultReporter.reportIfFailed(result)
            }
            when {
                keysRunner(context) -> delegate
                else -> {
                    // block, if set, gets a Success holding a ResultBox of null before the
                    // fallback runner is used.
                    block?.invoke(Success(ResultBox(null)))
                    FlowRunner(null, null)
                }
            }
        })
    }

    override suspend fun fetchDetails(record: StorageRecord, tag: Tag) {
        when (tag) {
            is EmptyCallback -> ConsentDispatcher.channel.process(FlowRunner(null, null))
            is CallbackHolder -> ConsentDispatcher.channel.process(Fetcher(tag.context, tag.name, tag.callback))
            is ListenerHolder -> ConsentDispatcher.channel.process(FlowRunner(null, tag.listener))
        }
    }

    override fun discard() = Unit
}
