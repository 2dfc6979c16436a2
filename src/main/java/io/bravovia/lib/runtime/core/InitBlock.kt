package io.bravovia.lib.runtime.core

import android.content.Context
import io.bravovia.lib.runtime.InitializeTag
import io.bravovia.lib.runtime.consent.ConsentDispatcher
import kotlinx.coroutines.CoroutineScope

/** Starts the SDK without waiting for its answer. */
internal class InitBlock(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConsentDispatcher.dispatch(InitializeTag(context, null))
}
