package io.bravovia.lib.data

import io.bravovia.lib.fetch.ConsentSettings

/** Received network settings (they come only with the configuration download). */
interface RequestConfig {
    fun toOptions(): ConsentSettings
}
