package io.bravovia.lib.bootstrap

import android.content.Context
import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.events.DefaultStore
import io.bravovia.lib.fetch.ConsentSettings
import io.bravovia.lib.sampling.ConfigSnapshot
import io.bravovia.lib.storage2.RemoteDecodingService

/**
 * What the SDK's states work through: its session (the context its stored data is opened with),
 * the configuration it was started with, the network settings of its client and the configuration
 * request.
 */
class Bootstrapper(context: Context) {
    val appContext: Context = context.applicationContext ?: context

    /** Set by [resolveSession], which must run first. */
    lateinit var session: Context
        private set

    /** The configuration given to [startUp]; null before. */
    var startedWith: ConfigSnapshot? = null
        private set

    /** The network settings [resolveClient] took from the configuration; null before. */
    var clientSettings: ConsentSettings? = null
        private set

    val request = ConfigRequest(DefaultStore())

    /**
     * [consent] is the configuration's consent value (ConfigBundle: a missing one counts as true);
     * a refused consent opens no session.
     */
    fun resolveSession(consent: BooleanHolder) {
        check(consent.value != false) { "no consent: no session" }
        session = appContext
    }

    fun startUp(config: ConfigSnapshot) {
        startedWith = config
    }

    fun resolveClient(config: ConfigSnapshot) {
        clientSettings = config.network
    }

    /**
     * The configuration download through the SDK's remote service. Its server address is not in the
     * code; the one service there is, [DefaultStore], sends nothing and answers null, so callers keep
     * the configuration they have.
     */
    class ConfigRequest(private val service: RemoteDecodingService) {
        suspend fun sendRequest(cacheInfo: CacheInfo?): ConfigSnapshot? =
            cacheInfo?.let { service.sendRequest(it) } as? ConfigSnapshot
    }
}
