/*
 * Stores CacheEntry records as JSON strings in the "advert" SharedPreferences file, keyed by each
 * record's timestamp. loadPreferences must run first to set the lateinit preferences. saveEntry
 * writes a fixed set of JSON property names and parseEntry reads the same names back, so the two
 * must change together. The repository overrides are either thin wrappers around these two methods
 * or return constant placeholder results.
 */
package io.bravovia.lib.storage

import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.bravovia.lib.data.repository.BaseRepository
import io.bravovia.lib.prefs.PreferencesProvider
import io.bravovia.lib.runtime.tasks.CacheEntry

class PreferencesStore : BaseRepository<CacheEntry> {

    lateinit var preferences: SharedPreferences

    suspend fun loadPreferences() = apply {
        preferences = PreferencesProvider.getPreferences("advert")
    }

    override fun getId(record: CacheEntry): Long {
        val timestamp = record.timestamp
        // Inserts only when no entry exists under this timestamp, and returns the timestamp as the
        // id either way.
        return if (findById(timestamp) == null) {
            saveEntry(record)
        }else{
            timestamp
        }
    }

    override fun findById(id: Long): CacheEntry? {
        val key = id.toString()
        val json = preferences.getString(key, null) ?: return null
        return parseEntry(json)
    }

    override fun findPage(limit: Int): List<CacheEntry> {
        val result = mutableListOf<CacheEntry>()
        // Only the keys "1" to "5" are read, whatever the limit, so entries stored under other
        // timestamps never appear here.
        for (i in 1..5) {
            val source = preferences.getString(i.toLong().toString(), null)
            if (source != null) {
                result.add(parseEntry(source))
            }
        }
        return result
    }

    override fun countOf(record: CacheEntry): Int {
        // Works as an update: it rewrites an entry and returns 1 only if one already exists, and
        // otherwise writes nothing and returns 0.
        return if (findById(record.timestamp) != null) {
            saveEntry(record)
            1
        } else {
            0
        }
    }

    override fun getTimestamp(record: CacheEntry): Long {
        return saveEntry(record)
    }

    override fun countBefore(timestamp: Long): Int {
        return -1
    }

    override fun findByIds(list: List<CacheEntry>): List<Long> {
        // Writes every entry, overwriting any existing value with the same timestamp.
        return list.map { saveEntry(it) }
    }

    override fun findByBatch(list: List<CacheEntry>): List<Long> {
        // Follows getId for each element: only absent timestamps are written, and each position
        // returns the record's timestamp.
        return list.map { if (findById(it.timestamp)==null) saveEntry(it) else it.timestamp }
    }

    override fun countByIds(list: List<Number>): Int {
        return -1
    }

    override fun countForIds(list: List<CacheEntry>): Int {
        return 0
    }

    override fun countRows(timestamp: Long): Int {
        return 0
    }

    override fun findByIdAndKey(id: Long, key: String): Any? {
        return null
    }

    override fun findByKeyAndLimit(key: String, limit: Int): List<CacheEntry> {
        return emptyList()
    }

    override fun listBatch(limit: Int): List<CacheEntry> {
        // Delegates to findPage, so it reads the same fixed key range.
        return findPage(limit)
    }

    override fun findPageByKey(key: String, limit: Int): List<CacheEntry> {
        // Ignores the key and calls findPage with limit 1, a value findPage does not use.
        return findPage(1)
    }

    override fun getById(id: Long): CacheEntry? {
        return null
    }

    fun saveEntry(record: CacheEntry): Long {
        val json = JsonObject().apply {
            addProperty("access_make_measurement", record.timestamp)
            addProperty(
                "develop_and_improve_products",
                record.lastUpdated
            )
            addProperty(
                "perm",
                record.pageCount
            )
            addProperty(
                "parent_process",
                record.pageSize
            )
            addProperty(
                "resume_operation",
                record.expiry
            )
            addProperty("custom_purposes_transparency", record.key)
            addProperty("consent_settings", record.value)
        }

        val value = json.toString()
        // The key is the timestamp's decimal string, so two records with the same timestamp
        // replace each other. commit is synchronous and its result is not checked.
        preferences.edit().putString(record.timestamp.toString(), value).commit()
        return record.timestamp
    }

    fun parseEntry(source: String): CacheEntry {
        val jsonObject = JsonParser.parseString(source).asJsonObject
        // Each property is read without a presence check, so every property that saveEntry writes
        // must be in the stored JSON.
        val rawTimestamp = jsonObject.get("access_make_measurement").asLong
        val lastUpdated = jsonObject.get("develop_and_improve_products").asLong
        val pageCount = jsonObject.get("perm").asInt
        val pageSize = jsonObject.get("parent_process").asInt
        val expiry = jsonObject.get("resume_operation").asLong
        val key = jsonObject.get("custom_purposes_transparency").asString
        val value = jsonObject.get("consent_settings").asString

        // A non-positive stored timestamp falls back to the page count
        val timestamp = if (rawTimestamp <= 0) pageCount.toLong() else rawTimestamp

        return CacheEntry(
            timestamp = timestamp,
            lastUpdated = lastUpdated,
            expiry = expiry,
            pageCount = pageCount,
            pageSize = pageSize,
            key = key,
            value = value
        )
    }
}
