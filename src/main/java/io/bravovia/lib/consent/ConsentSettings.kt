package io.bravovia.lib.consent

data class ConsentSettings(
    @JvmField
    val enabled: Boolean,
    @JvmField
    val startTime: Long,
    @JvmField
    val endTime: Long,
    @JvmField
    val interval: Long,
    @JvmField
    val count: Int,
    @JvmField
    val lastSeen: Long,
    @JvmField
    val expiry: Long,
    @JvmField
    val updated: Long,
    @JvmField
    val version: Int,
    @JvmField
    val name: String,
    @JvmField
    val value: String,
) {
    /**
     * Calls Any.toString, so this prints the class name and hash, not the fields.
     */
    override fun toString(): String = super.toString()
}
