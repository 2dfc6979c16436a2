package io.bravovia.lib.prefs

import android.content.Context
import android.content.SharedPreferences

/** Gives the SDK's stores their SharedPreferences, from the app context set when the database opens. */
object PreferencesProvider {
    lateinit var appContext: Context

    fun getPreferences(name: String): SharedPreferences =
        appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}
