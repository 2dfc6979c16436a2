package io.bravovia.lib.setup

import io.bravovia.lib.runtime.consent.ConsentDispatcher
import io.bravovia.lib.scope.tag.Tag

// Each hands its request to the dispatcher; the answer comes back through the tag's callback.

internal class TokenResponseHandler : suspend (Tag) -> Unit {
    override suspend fun invoke(tag: Tag) = ConsentDispatcher.dispatch(tag)
}

internal class ConfigResponseHandler : suspend (Tag) -> Unit {
    override suspend fun invoke(tag: Tag) = ConsentDispatcher.dispatch(tag)
}

internal class StatusResponseHandler : suspend (Tag) -> Unit {
    override suspend fun invoke(tag: Tag) = ConsentDispatcher.dispatch(tag)
}

internal class SessionResponseHandler : suspend (Tag) -> Unit {
    override suspend fun invoke(tag: Tag) = ConsentDispatcher.dispatch(tag)
}
