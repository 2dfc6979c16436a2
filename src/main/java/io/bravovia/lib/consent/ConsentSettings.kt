package io.bravovia.lib.consent

data class ConsentSettings(
    val enabled: Boolean,
    val startTime: Long,
    val endTime: Long,
    val interval: Long,
    val count: Int,
    val lastSeen: Long,
    val expiry: Long,
    val updated: Long,
    val version: Int,
    val name: String,
    val value: String,
) {
    /**
     * Calls Any.toString, so this prints the class name and hash, not the fields.
     */
    override fun toString(): String = super.toString()
}
