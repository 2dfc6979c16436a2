package io.bravovia.lib.setup

import io.bravovia.lib.core.factory.DelayedTask
import io.bravovia.lib.runtime.DefaultCallback
import io.bravovia.lib.scope.tag.Tag

/** The configuration request. */
internal class ConfigBlock : Tag, DelayedTask {
    private var callback: Function1<*, *> = DefaultCallback

    override fun getTimeoutMillis(): Long = 76534L

    override fun setCallback(function: Function1<*, *>?) {
        callback = function ?: DefaultCallback
    }

    override fun getCallback(): Function1<*, *> = callback
}
