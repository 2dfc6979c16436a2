package io.bravovia.lib.consent

import io.bravovia.lib.text.keymap.KeyMapCodec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StringCache {
    val mutex = Mutex()
    @JvmField val entries = mutableMapOf<String, String>()

    // Checks the cache first, then decodes under the lock so each key is decoded once.
    suspend fun load(key: String): String {
        entries[key]?.let { return it }
        return mutex.withLock {
            // getOrPut checks again under the lock, so a key stored by another caller while this
            // one waited is not decoded twice.
            entries.getOrPut(key) { KeyMapCodec.decodeString(key) }
        }
    }
}
