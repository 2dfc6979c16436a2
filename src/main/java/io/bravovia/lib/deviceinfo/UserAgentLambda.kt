/*
 * Reads the device's default web user agent, ignoring the scope. A blank value becomes null.
 */
package io.bravovia.lib.deviceinfo

import android.webkit.WebSettings
import io.bravovia.lib.core.sink.support.ResultReporter
import kotlinx.coroutines.CoroutineScope

class UserAgentLambda(@JvmField val collector: SyncManager) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? = runCatching {
        WebSettings.getDefaultUserAgent(collector.context)
            .takeIf { it.isNullOrBlank().not() }
    }.let { ResultReporter.reportIfFailed(it) as Result<String?> }.getOrNull()
}
