package io.bravovia

import com.google.gson.Gson
import io.bravovia.lib.job.json.GsonFactory
import java.lang.reflect.Type

/** JSON for what the SDK keeps in its preferences. */
internal class JsonConverter(private val gson: Gson) {

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

    fun toJson(value: Any?, type: Type): String? = gson.toJson(value, type)

    companion object {
        val instance by lazy { JsonConverter(GsonFactory()) }
    }
}
