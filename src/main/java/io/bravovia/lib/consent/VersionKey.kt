package io.bravovia.lib.consent

data class VersionKey(
    val major: Int,
    val label: String,
    val minor: Int,
) {
    /**
     * Calls Any.toString, so this prints the class name and hash, not the fields.
     */
    override fun toString(): String = super.toString()
}
