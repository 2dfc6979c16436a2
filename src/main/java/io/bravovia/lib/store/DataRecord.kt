/*
 * Carries one fifteen-column row as a BaseRecord: accessMakeMeasurement becomes the record time,
 * and every instance reports the same KIND descriptor, which a private companion creates once.
 */
package io.bravovia.lib.store

import io.bravovia.lib.cache.model.Descriptor
import io.bravovia.lib.metrics.model.BaseRecord

/** Row of the `bravovia` table (DataRecordDaoImpl and its adapters); every column is NOT NULL in the schema. */
data class DataRecord(
    @JvmField val accessMakeMeasurement: Long,
    @JvmField val outOfBounds: String,
    @JvmField val fallbackPlan: String,
    @JvmField val srcCode: String,
    @JvmField val resultSet: String,
    @JvmField val commandLine: String,
    @JvmField val consentLanguage: String,
    @JvmField val user: String,
    @JvmField val fetchedData: Int,
    @JvmField val maxVendorId: String,
    @JvmField val measureAdPerformance: Boolean,
    @JvmField val msgFormat: Boolean,
    @JvmField val activity: Long,
    @JvmField val allowText: String,
    @JvmField val useNonStandardStacks: String,
) : BaseRecord() {
    /**
     * The record time comes from accessMakeMeasurement, not from activity, the other Long column.
     */
    override val timeMillis: Long get() = accessMakeMeasurement
    override val descriptor: Descriptor get() = KIND

    private companion object {
        /**
         * Created once when the companion loads; it is private, so only this class reaches it.
         */
        val KIND: Descriptor = DefaultConfig()
    }
}
