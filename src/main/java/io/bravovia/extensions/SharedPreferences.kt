/*
 * Stores objects in SharedPreferences as JSON strings through JsonConverter, and adds helpers for
 * nullable booleans and lazily created strings. The reified and KClass overloads all reduce to the
 * Type-based pair, which does the actual parsing and serializing.
 */
package io.bravovia.extensions

import android.content.SharedPreferences
import io.bravovia.JsonConverter
import io.bravovia.BravoviaLog
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * T::class carries no type arguments, so a generic T such as List<String> reaches the converter as
 * the raw class.
 */
internal inline fun <reified T : Any> SharedPreferences.getObject(key: String): T? =
    getObject(key, T::class)

internal inline fun <reified T : Any> SharedPreferences.Editor.putObject(key: String,
                                                                         value: T?): SharedPreferences.Editor =
    putObject(key, value, T::class)

/**
 * Returns null when the key is absent or when parsing throws.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> SharedPreferences.getObject(key: String,
                                             type: Type): T? =
    kotlin.runCatching {
        getString(key, null)?.let { value ->
            JsonConverter.instance.fromJson<T>(value, type)
        }
    }.getOrNull()

/**
 * When serializing fails, the error is logged and putString receives null, which SharedPreferences
 * treats as removing the key.
 */
internal fun <T> SharedPreferences.Editor.putObject(key: String,
                                                    value: T?,
                                                    type: Type): SharedPreferences.Editor =
    kotlin.runCatching {
        JsonConverter.instance.toJson(value, type)
    }.onFailure {
        BravoviaLog.e("Failed to put object in preferences", it)
    }.getOrNull().let { putString(key, it) }

internal fun <T : Any> SharedPreferences.getObject(key: String,
                                                   type: KClass<T>): T? =
    getObject(key, type.java)

internal fun <T : Any> SharedPreferences.Editor.putObject(key: String,
                                                          value: T?,
                                                          type: KClass<T>): SharedPreferences.Editor =
    putObject(key, value, type.java)

/**
 * Inside the block, the member edit() wins over this extension, so the block runs on a fresh
 * editor. apply then commits the changes without waiting for the disk write.
 */
internal fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    with(edit()) {
        block()
        apply()
    }
}

/**
 * Returns null for an absent key, so callers can tell unset from false. It pairs with
 * putNullableBoolean, where a null value removes the key.
 */
internal fun SharedPreferences.getNullableBoolean(key: String,
                                                  default: Boolean): Boolean? =
    if (contains(key)) {
        getBoolean(key, default)
    } else {
        null
    }

internal inline fun SharedPreferences.getOrPutString(key: String,
                                                     default: () -> String): String =
    getString(key, null) ?: default().also {
        edit {
            putString(key, it)
        }
    }

internal fun SharedPreferences.Editor.putNullableBoolean(key: String,
                                                         value: Boolean?): SharedPreferences.Editor =
    value?.let { putBoolean(key, value) } ?: remove(key)
