/*
 * Creates a FetchRequest from the given fetcher, remote service and config, and processes it right
 * away.
 */
package io.bravovia.lib.core

import io.bravovia.lib.cache.ConfigSnapshot
import io.bravovia.lib.storage2.RemoteDecodingService
import io.bravovia.lib.upload.fetch.Fetcher

internal class FetchRunner {
    suspend fun execute(
        fetcher: Fetcher,
        remote: RemoteDecodingService,
        config: ConfigSnapshot
    ): FetchRequest = FetchRequest(fetcher, remote, config).apply {
        // apply hands back the request itself once process() returns.
        process()
    }
}
