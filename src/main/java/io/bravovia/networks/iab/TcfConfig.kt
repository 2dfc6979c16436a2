/*
 * Decides from an IAB TCF v2 string whether a network may run. The core segment is
 * Base64url-decoded into bytes and then read as big-endian bit fields at fixed offsets.
 * isConsentGiven requires version 2, the bit of every listed purpose and, when a vendor id is
 * given, that vendor's consent. Any decoding error or a string too short for the bits read yields
 * false.
 */
package io.bravovia.networks.iab

import android.util.Base64

/**
 * What a network needs in an IAB TCF v2 consent string: consent to each of [purposes] and, when
 * [vendorId] is known, consent for that vendor.
 */
open class TcfConfig(
    val purposes: List<Int>,
    val vendorId: Int? = null
) {
    fun isConsentGiven(tcString: String): Boolean {
        val core = runCatching { CoreString(tcString) }.getOrNull() ?: return false
        return runCatching {
            core.version == 2 &&
                purposes.all { core.purposeConsent(it) } &&
                (vendorId == null || core.vendorConsent(vendorId))
        }.getOrDefault(false)
    }

    /** The core segment of a TC string (the part before the first '.'), read bit by bit. */
    internal class CoreString(tcString: String) {
        private val bits = Base64.decode(
            tcString.substringBefore('.'),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

        val version = int(0, 6)

        /**
         * Purpose 1 is bit 152 and purpose 24 is bit 175; ids outside 1..24 count as refused.
         */
        fun purposeConsent(purpose: Int) = purpose in 1..24 && bit(PURPOSES_CONSENT + purpose - 1)

        fun vendorConsent(vendorId: Int): Boolean {
            val maxVendorId = int(MAX_VENDOR_ID, 16)
            if (vendorId < 1 || vendorId > maxVendorId) return false
            if (!bit(IS_RANGE_ENCODING)) return bit(VENDOR_SECTION + vendorId - 1)
            var offset = VENDOR_SECTION + 12
            // In range form, a 12-bit entry count is followed by entries of a range flag, a 16-bit
            // start and, for ranges only, a 16-bit end, so each takes 33 or 17 bits. For example,
            // a range entry 5..9 grants vendor 7.
            repeat(int(VENDOR_SECTION, 12)) {
                val isRange = bit(offset)
                val start = int(offset + 1, 16)
                val end = if (isRange) int(offset + 17, 16) else start
                if (vendorId in start..end) return true
                offset += if (isRange) 33 else 17
            }
            return false
        }

        private fun bit(index: Int): Boolean {
            val byte = index / 8
            require(byte < bits.size) { "TC string too short" }
            // Bit 0 is the most significant bit of byte 0; for example, index 10 is byte 1 shifted
            // right by 7 - 2 = 5.
            return (bits[byte].toInt() shr (7 - index % 8)) and 1 == 1
        }

        private fun int(from: Int, length: Int): Int =
            (from until from + length).fold(0) { value, index -> (value shl 1) or if (bit(index)) 1 else 0 }

        private companion object {
            const val PURPOSES_CONSENT = 152
            const val MAX_VENDOR_ID = 213
            const val IS_RANGE_ENCODING = 229
            const val VENDOR_SECTION = 230
        }
    }
}
