/*
 * Holds remotely supplied settings, all of them nullable, and turns them through toConfig into a
 * SettingsSnapshot where each missing value is replaced by a fixed default.
 */
package io.bravovia.lib.receiver.model

import io.bravovia.lib.state3.SettingsSnapshot

/**
 * Some fields feed snapshot arguments with other names: cacheTtl fills cacheTtlMillis,
 * refreshInterval fills cacheMaxEntries, batchWindow fills batchSize, queueLimit fills
 * batchWaitMillis, sessionTimeout fills adIdTtlMillis, retryDelay fills initTimeoutMillis,
 * minimumVersion fills recentBatchLimit, flushIntervalMillis fills flushCooldownMillis and
 * memoryLimit fills maxFailureHandling. A null cacheTtl, for example, becomes -1L.
 */
internal data class RemoteConfig(
    val enabled: Boolean?,
    val maxItems: Long?,
    val resetOnStart: Boolean?,
    val pollIntervalMillis: Long?,
    val connectTimeoutMillis: Long?,
    val readTimeoutMillis: Long?,
    val maxRetries: Long?,
    val cacheTtl: Long?,
    val refreshInterval: Long?,
    val maxPayloadBytes: Long?,
    val batchWindow: Long?,
    val queueLimit: Long?,
    val sessionTimeout: Long?,
    val retryDelay: Long?,
    val minimumVersion: Long?,
    val flushIntervalMillis: Long?,
    val memoryLimit: Long?,
) {
    // Unset values fall back to built-in defaults.
    fun toConfig(): SettingsSnapshot = SettingsSnapshot(
        enabled = enabled ?: true,
        maxItems = maxItems ?: 2281299L,
        resetOnStart = resetOnStart ?: false,
        pollIntervalMillis = pollIntervalMillis ?: 13510L,
        connectTimeoutMillis = connectTimeoutMillis ?: 1960686L,
        readTimeoutMillis = readTimeoutMillis ?: 14451L,
        maxRetries = maxRetries ?: 1887568L,
        cacheTtlMillis = cacheTtl ?: -1L,
        cacheMaxEntries = refreshInterval ?: 10102L,
        maxPayloadBytes = maxPayloadBytes ?: 925602L,
        batchSize = batchWindow ?: -1L,
        batchWaitMillis = queueLimit ?: -1L,
        adIdTtlMillis = sessionTimeout ?: 563152492L,
        initTimeoutMillis = retryDelay ?: -1L,
        recentBatchLimit = minimumVersion ?: 618406L,
        flushCooldownMillis = flushIntervalMillis ?: 1856572L,
        maxFailureHandling = memoryLimit ?: 43221367L,
    )

    override fun toString(): String = super.toString()
}
