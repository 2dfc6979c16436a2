package io.bravovia.lib.bootstrap

import android.content.Context
import io.bravovia.lib.cache.BooleanHolder
import io.bravovia.lib.cache.CacheInfo
import io.bravovia.lib.sampling.ConfigSnapshot

/**
 * Connects the SDK to its servers: session, client and the configuration request. It is built on
 * the start path, but everything past the application context needs the SDK's keys (the server
 * side sits in the hidden key map) and stays out of this build, so those members refuse.
 */
class Bootstrapper(context: Context) {
    val appContext: Context = context.applicationContext ?: context

    val session: Context get() = outOfBuild()

    val request = ConfigRequest()

    fun resolveSession(flag: BooleanHolder): Unit = outOfBuild()

    fun startUp(config: ConfigSnapshot): Unit = outOfBuild()

    fun resolveClient(config: ConfigSnapshot): Unit = outOfBuild()

    /** The configuration download. */
    class ConfigRequest {
        suspend fun sendRequest(cacheInfo: CacheInfo?): ConfigSnapshot? = outOfBuild()
    }

    internal companion object {
        fun outOfBuild(): Nothing =
            throw UnsupportedOperationException("needs the SDK's keys; this part stays out of the build")
    }
}
