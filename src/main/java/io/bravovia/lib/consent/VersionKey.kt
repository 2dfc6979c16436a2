package io.bravovia.lib.consent

data class VersionKey(
    @JvmField val major: Int,
    @JvmField val label: String,
    @JvmField val minor: Int,
) {
    /**
     * Calls Any.toString, so this prints the class name and hash, not the fields.
     */
    override fun toString(): String = super.toString()
}
