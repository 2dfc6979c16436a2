package io.bravovia.lib.fetch.task.handler

import io.bravovia.lib.bootstrap.Bootstrapper
import io.bravovia.lib.storage.data.source.DataSource

/** A state that works through a [Bootstrapper] (named bootstrap/defaultTaskRecord by some subclasses). */
abstract class BaseRequestHandler(val bootstrapper: Bootstrapper) : DataSource {
    val bootstrap: Bootstrapper get() = bootstrapper
    val defaultTaskRecord: Bootstrapper get() = bootstrapper
}
