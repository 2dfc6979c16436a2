package io.bravovia.lib.runtime

import android.content.Context
import io.bravovia.lib.text.keymap.KeyMapCodec
import kotlinx.coroutines.CoroutineScope

/** True while the SDK is switched off, that is while it holds no keys. */
internal class ReadyCheck(context: Context) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        runCatching { (KeyMapCodec.keyProvider.invoke() as Map<*, *>).isEmpty() }.getOrDefault(true)
}
