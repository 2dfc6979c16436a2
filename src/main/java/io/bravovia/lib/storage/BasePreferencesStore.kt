/*
 * Stores MetricSample records in SharedPreferences as JSON strings keyed by the record id, and
 * implements the repository contract on a subclass that must also be a MetricSampleStore.
 * loadPreferences must run before any other call, because it sets the lateinit preferences from
 * the store's lazyIndex. Every JSON field name passes through mapKey with the store's keyMapper,
 * so saveEntry and loadEntry agree only while that mapper stays the same. Insert-style overrides
 * call saveEntry with overwrite false, update-style ones call it with overwrite true, and deletes
 * go through removeEntry.
 */
package io.bravovia.lib.storage

import android.content.SharedPreferences
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.bravovia.lib.consent.mapKey
import io.bravovia.lib.data.repository.BaseRepository
import io.bravovia.lib.metrics.MetricSample
import io.bravovia.lib.storage2.EncryptedPreferences
import io.bravovia.lib.prefs.PreferencesProvider
import io.bravovia.lib.reporting.store.MetricSampleStore

abstract class BasePreferencesStore : BaseRepository<MetricSample> {

    /**
     * Stays unset until loadPreferences runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    suspend fun loadPreferences() = apply {
        // The cast throws ClassCastException unless the concrete subclass is a MetricSampleStore,
        // and the same holds in loadEntry and saveEntry.
        preferences = PreferencesProvider.getPreferences((this as MetricSampleStore).lazyIndex.value)
    }

    override fun getTimestamp(record: MetricSample): Long {
        // Always rewrites the stored JSON, replacing any earlier entry with the same id.
        return saveEntry(record, overwrite = true)
    }

    override fun countBefore(timestamp: Long): Int {
        throw UnsupportedOperationException()
    }

    override fun getId(record: MetricSample): Long {
        // Leaves an existing entry untouched and just returns its id.
        return saveEntry(record, overwrite = false)
    }

    override fun findById(id: Long): MetricSample? {
        // Ids are stored under their decimal string, so id 42 is read from key "42".
        return loadEntry(id.toString())
    }

    override fun findPageByKey(key: String, limit: Int): List<MetricSample> {
        throw UnsupportedOperationException()
    }

    override fun getById(id: Long): MetricSample? {
        throw UnsupportedOperationException()
    }

    override fun findByKeyAndLimit(key: String, limit: Int): List<MetricSample> {
        throw UnsupportedOperationException()
    }

    override fun findByIdAndKey(id: Long, key: String): Any? {
        throw UnsupportedOperationException()
    }

    override fun findPage(limit: Int): List<MetricSample> {
        val preferences = preferences
        // Encrypted preferences keep their keys encrypted, so they are decrypted before lookup
        val keys = if (preferences is EncryptedPreferences) {
            preferences.source.all.keys.toSet()
                .map { preferences.cipher.decrypt(preferences.secretKey, it) }
                .toSet()
        } else {
            preferences.all.keys.toSet()
        }
        // The set has no fixed order, so which entries fall within limit is not fixed. Keys for
        // which loadEntry finds no value yield null and are dropped, so the result can be shorter
        // than limit.
        val entries = keys.take(limit)
        return entries.mapNotNull { loadEntry(it) }
    }

    override fun findByBatch(list: List<MetricSample>): List<Long> {
        return saveEntries(list, overwrite = false)
    }

    override fun findByIds(list: List<MetricSample>): List<Long> {
        return saveEntries(list, overwrite = true)
    }

    override fun countOf(record: MetricSample): Int {
        saveEntry(record, overwrite = true)
        // Reports one affected row whether or not an entry existed before.
        return 1
    }

    override fun countByIds(list: List<Number>): Int {
        // Each id adds 0 or 1, so the sum is the number of entries actually removed; ids [1, 2]
        // with only "1" stored give 1.
        return list.sumOf { removeEntry(it.toLong()) }
    }

    fun loadEntry(key: String): MetricSample? {
        val source = preferences.getString(key, null) ?: return null
        val store = this as MetricSampleStore
        val root = JsonParser.parseString(source).asJsonObject
        val keyMapper = store.keyMapper
        val providerIdKey = mapKey("supplier_net", keyMapper)
        // Every field except the provider id is read without a presence check, so each must be
        // present in the stored JSON.
        val statsCount = root.get(mapKey("perm", keyMapper)).asInt
        val errorCount = root.get(mapKey("parent_process", keyMapper)).asInt
        val hadError = root.get(mapKey("argument", keyMapper)).asBoolean
        val totalDuration = root.get(mapKey("pair_value", keyMapper)).asLong
        val timestamp = root.get(mapKey("activity", keyMapper)).asLong
        var providerId: Int? = null
        // The provider id is optional, and both an absent key and an explicit JSON null give a
        // null providerId.
        if (root.has(providerIdKey)) {
            val element = root.get(providerIdKey)
            if (element !is JsonNull) {
                providerId = element.asInt
            }
        }
        val adapterConfig = root.get(mapKey("consent_settings", keyMapper)).asString
        val mediationConfig = root.get(mapKey("custom_purposes_transparency", keyMapper)).asString
        return MetricSample(
            statsCount = statsCount,
            errorCount = errorCount,
            hadError = hadError,
            totalDuration = totalDuration,
            timestamp = timestamp,
            providerId = providerId,
            adapterConfig = adapterConfig,
            mediationConfig = mediationConfig
        )
    }

    fun saveEntry(record: MetricSample, overwrite: Boolean): Long {
        val stored = loadEntry(record.id.toString())
        // With overwrite false an existing entry wins and nothing is written, and the same id is
        // returned either way.
        if (stored != null && !overwrite) return record.id
        val editor = preferences.edit()
        val key = record.id.toString()
        val keyMapper = (this as MetricSampleStore).keyMapper
        val value = JsonObject().apply {
            addProperty(mapKey("perm", keyMapper), record.statsCount)
            addProperty(mapKey("parent_process", keyMapper), record.errorCount)
            addProperty(mapKey("argument", keyMapper), record.hadError)
            addProperty(mapKey("pair_value", keyMapper), record.totalDuration)
            addProperty(mapKey("activity", keyMapper), record.timestamp)
            if (record.providerId != null) {
                // A null providerId is left out rather than written, and loadEntry reads that back
                // as null.
                addProperty(mapKey("supplier_net", keyMapper), record.providerId)
            }
            addProperty(mapKey("consent_settings", keyMapper), record.adapterConfig)
            addProperty(mapKey("custom_purposes_transparency", keyMapper), record.mediationConfig)
        }
        // commit writes synchronously, its success flag is not checked, and the id is returned in
        // any case.
        editor.putString(key, value.toString()).commit()
        return record.id
    }

    fun saveEntries(list: List<MetricSample>, overwrite: Boolean): List<Long> {
        return list.map { saveEntry(it, overwrite) }
    }

    fun removeEntry(id: Long): Int {
        val exists = preferences.contains(id.toString())
        if (!exists) return 0
        preferences.edit().remove(id.toString()).commit()
        return 1
    }

}
