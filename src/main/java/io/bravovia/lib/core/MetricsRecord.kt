/*
 * Describes one metrics entry as a ScanDescriptor whose description is its token. Timestamp,
 * rates, label and enabled are required, and the remaining fields may be null.
 */
package io.bravovia.lib.core

import io.bravovia.lib.scan.base.ScanDescriptor

data class MetricsRecord(
    @Transient
    val token: String,
    val timestamp: Long,
    val sampleRate: Double,
    val threshold: Double,
    val label: String,
    val weight: Double?,
    val scale: Float?,
    val minScale: Float?,
    val maxScale: Float?,
    val offset: Float?,
    val region: String?,
    val limit: Int?,
    val enabled: Boolean,
    val source: String?,
    val startTime: Long?,
    val origin: String?,
    val expiresAt: Long?,
    val network: String?,
    val version: String?,
    val ttl: Long?
) : ScanDescriptor() {
    override val description: String get() = token
}
