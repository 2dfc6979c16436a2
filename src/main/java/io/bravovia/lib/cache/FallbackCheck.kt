package io.bravovia.lib.cache

/** Whether the SDK may run below API 23: this build has no mode for those versions. */
internal object FallbackCheck : () -> Boolean {
    override fun invoke(): Boolean = false
}
