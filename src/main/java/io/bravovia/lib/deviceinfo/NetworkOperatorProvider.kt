/*
 * Reads the carrier name from the telephony service. It returns null if the service is missing, is
 * not a TelephonyManager or reports no name, and also if the lookup throws.
 */
package io.bravovia.lib.deviceinfo

import android.content.Context
import android.telephony.TelephonyManager

class NetworkOperatorProvider(@JvmField val collector: SyncManager) : () -> String? {

    override fun invoke(): String? = runCatching {
        (collector.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName
    }.getOrNull()
}
