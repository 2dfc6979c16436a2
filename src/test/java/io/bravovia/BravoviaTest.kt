/*
 * Tests the Bravovia SDK wrapper. Repeated initialization keeps one adapter, and consent set
 * through Bravovia.Consent is stored by ConsentManager and judged by OutlogicAdapter and
 * TcfConfig. tcString builds a TCF v2 core segment bit by bit, so consent strings can be made with
 * chosen purposes and vendors.
 */
package io.bravovia

import android.util.Base64
import com.welviria.public_transport.AppTestRunner
import io.bravovia.adapters.OutlogicAdapter
import io.bravovia.consent.ConsentManager
import io.bravovia.consent.models.ConsentData
import io.bravovia.networks.iab.TcfConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BravoviaTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A TC string core segment: version 2, the given purposes consented, vendors as a bit field. */
    private fun tcString(purposes: List<Int>, vendors: List<Int>): String {
        // The bit array ends with the vendor field; vendors [7] give 237 bits, packed into 30
        // bytes.
        val maxVendor = vendors.maxOrNull() ?: 0
        val bits = BooleanArray(230 + maxVendor)
        // Writes value into length bits, highest bit first: put(0, 6, 2) sets bits 0 to 5 to
        // 000010.
        fun put(from: Int, length: Int, value: Int) =
            (0 until length).forEach { bits[from + it] = (value shr (length - 1 - it)) and 1 == 1 }
        put(0, 6, 2)
        // Purpose consents start at bit 152, so purpose 1 sets bit 152 and purpose 3 sets bit 154.
        purposes.forEach { bits[152 + it - 1] = true }
        // MaxVendorId takes 16 bits at 213. Bit 229 stays 0, which marks the vendors as a bit
        // field rather than ranges.
        put(213, 16, maxVendor)
        // Vendor v sets bit 230 + v - 1.
        vendors.forEach { bits[230 + it - 1] = true }
        // Packs eight bits per byte, most significant first, padding the last byte with zeros.
        val bytes = ByteArray((bits.size + 7) / 8) { i ->
            (0 until 8).fold(0) { b, j -> (b shl 1) or if (i * 8 + j < bits.size && bits[i * 8 + j]) 1 else 0 }.toByte()
        }
        // URL-safe Base64 without padding or line breaks, then a dot and a second segment.
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".segment2"
    }

    @Test
    fun initializeRegistersTheAdapterOnceAndSurvivesItsFailedStart() {
        // App.onCreate has already initialized once; the remote-config answer initializes again
        Bravovia.initialize(context, "YOUR_BRAVOVIA_ASSET_KEY", true)
        Bravovia.initialize(context, "YOUR_BRAVOVIA_ASSET_KEY", true)
        val adapters = Bravovia.adapters()
        // The second call does not add an adapter.
        assertEquals(1, adapters.size)
        // the inner SDK holds no keys: its initialization fails at the key check, quickly, and stays off
        var waited = 0
        // The loop ends when the adapter reports initialized or after 5 s. Since the test expects
        // it never does, it usually waits the full 5 s, giving a late start time to show.
        while (waited < 5000 && !adapters[0].isInitialized()) { Thread.sleep(50); waited += 50 }
        assertFalse(adapters[0].isInitialized() || adapters[0].isStarted())
        assertTrue(Bravovia.consentRequired)
    }

    @Test
    fun consentIsStoredAndReadForTheAdaptersTcfNeeds() {
        Bravovia.Consent.set(context, true)
        assertEquals(ConsentData(consent = true), ConsentManager.get(context))
        val given = tcString(purposes = listOf(1, 3), vendors = listOf(7))
        Bravovia.Consent.setIabString(context, given)
        assertEquals(given, ConsentManager.get(context)?.iabString)

        val adapter = OutlogicAdapter()
        assertTrue(adapter.hasConsent(context, ConsentManager.get(context)))
        // With purpose 1 missing, consent is refused even though vendor 7 is consented.
        assertFalse(adapter.hasConsent(context, ConsentData(iabString = tcString(listOf(2), listOf(7)))))
        assertFalse(adapter.hasConsent(context, ConsentData(consent = false)))
        assertFalse(adapter.hasConsent(context, null))
        // a network that names its vendor needs that vendor's consent too
        assertTrue(TcfConfig(listOf(1), vendorId = 7).isConsentGiven(given))
        // Vendor 8 lies beyond the string's max vendor 7, so it has no consent.
        assertFalse(TcfConfig(listOf(1), vendorId = 8).isConsentGiven(given))
    }
}
