package io.bravovia.lib.consent.json

import io.bravovia.lib.core.snapshot.NetworkSnapshot

/**
 * Pairs a namespace with a key; printing keeps NetworkSnapshot's string form.
 */
internal data class CacheKey(
    val namespace: String,
    val key: String
) : NetworkSnapshot() {

    // Uses the parent's string form instead of the generated one
    override fun toString(): String = super.toString()
}
