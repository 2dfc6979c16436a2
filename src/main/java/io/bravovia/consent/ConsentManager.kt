package io.bravovia.consent

import android.content.Context
import io.bravovia.consent.models.ConsentData
import io.bravovia.extensions.edit
import io.bravovia.extensions.getObject
import io.bravovia.extensions.putObject

/** Keeps the last consent the app handed in. */
internal object ConsentManager {

    private const val PREFERENCES = "io.bravovia.consent"
    private const val KEY_CONSENT = "consent_data"

    fun get(context: Context): ConsentData? =
        preferences(context).getObject<ConsentData>(KEY_CONSENT)

    fun set(context: Context, consentData: ConsentData) {
        preferences(context).edit {
            putObject(KEY_CONSENT, consentData)
        }
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
