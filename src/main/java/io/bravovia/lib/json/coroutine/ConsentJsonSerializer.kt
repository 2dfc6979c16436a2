/*
 * Turns a batch of consent records into JSON text. serializeToString hands the batch's own
 * metadata to serializeList as the string cache. serializeList turns each item into one object
 * through serializeConsent and adds them to an array in batch order. All three are suspend
 * functions, so they must be called from a coroutine.
 */
package io.bravovia.lib.json.coroutine

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.bravovia.lib.consent.StringCache
import io.bravovia.lib.sampling.ConsentData2
import io.bravovia.lib.batch.EventBatch

internal object ConsentJsonSerializer {

    // Property names are looked up through the cache by key before each value is written
    suspend fun serializeConsent(consent: ConsentData2, cache: StringCache): JsonObject {
        // If two keys load to the same name, the later addProperty replaces the earlier value,
        // leaving fewer than eighteen fields.
        val root = JsonObject()
        root.addProperty(cache.load("fallback_plan"), consent.fallbackPlan)
        root.addProperty(cache.load("command_line"), consent.commandLine)
        root.addProperty(cache.load("consent_language"), consent.consentLanguage)
        root.addProperty(cache.load("fetched_data"), consent.fetchedData)
        root.addProperty(cache.load("allow_text"), consent.allowText)
        root.addProperty(cache.load("generic_type"), consent.genericType)
        root.addProperty(cache.load("get_source"), consent.getSource)
        root.addProperty(cache.load("make_measurement"), consent.makeMeasurement)
        root.addProperty(cache.load("max_vendor_id"), consent.maxVendorId)
        root.addProperty(cache.load("measure_ad_performance"), consent.measureAdPerformance)
        root.addProperty(cache.load("msg_format"), consent.msgFormat)
        root.addProperty(cache.load("out_of_bounds"), consent.outOfBounds)
        root.addProperty(cache.load("result_set"), consent.resultSet)
        root.addProperty(cache.load("stats_collection"), consent.statsCollection)
        root.addProperty(cache.load("supplier_network"), consent.supplierNetwork)
        root.addProperty(cache.load("src_code"), consent.srcCode)
        root.addProperty(cache.load("use_non_standard_stacks"), consent.useNonStandardStacks)
        root.addProperty(cache.load("user"), consent.user)
        return root
    }

    /**
     * An empty items list gives an empty array, which prints as [].
     */
    suspend fun serializeList(batch: EventBatch, cache: StringCache): JsonArray {
        val array = JsonArray()
        for (item in batch.items)
            array.add(serializeConsent(item, cache))
        return array
    }

    suspend fun serializeToString(batch: EventBatch): String {
        // The batch metadata serves as the cache, so it must resolve every key that
        // serializeConsent asks for.
        val array = serializeList(batch, batch.metadata)
        // The text comes from JsonElement.toString, not from a Gson built by GsonFactory.
        return array.toString()
    }
}
