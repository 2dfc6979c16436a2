package io.bravovia.lib.deviceinfo

/**
 * Reads the current value held by the manager's config.
 */
class ConfigGetter(val owner: SyncManager) : Function0<Any?> {
    /**
     * Reads config.current on every call, so later changes are seen.
     */
    override operator fun invoke(): Any? = owner.config.value
}
