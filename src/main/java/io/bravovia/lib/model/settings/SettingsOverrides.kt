package io.bravovia.lib.model.settings

import io.bravovia.lib.cache.SessionSettings

/** Received ad settings (they come only with the configuration download). */
interface SettingsOverrides {
    fun toSettings(): SessionSettings
}
