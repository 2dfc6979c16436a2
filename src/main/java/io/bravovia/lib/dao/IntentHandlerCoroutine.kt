package io.bravovia.lib.dao

import android.content.Intent
import io.bravovia.lib.core.sink.support.ResultReporter
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run for a received intent; any failure is handed to [ResultReporter].
 */
internal class IntentHandlerCoroutine(
    private val intent: Intent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block's value is null, so only a thrown exception can be reported as failed.
        ResultReporter.reportIfFailed(kotlin.runCatching {
            val dispatcher = ConsentDispatcher
            null
        })
    }
}
