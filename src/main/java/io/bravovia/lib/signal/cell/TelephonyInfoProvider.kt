package io.bravovia.lib.signal.cell

import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import kotlinx.coroutines.CompletableDeferred

/** Reads the device's cell info: a fresh update through CellInfoCallbackAdapter (API 29+), else the cached list. */
class TelephonyInfoProvider(private val context: Context) {
    suspend fun fetchCellInfo(): List<CellInfo> {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return emptyList()
        return try {
            if (Build.VERSION.SDK_INT >= 29) {
                val deferred = CompletableDeferred<List<CellInfo>>()
                manager.requestCellInfoUpdate({ it.run() }, CellInfoCallbackAdapter(deferred))
                deferred.await()
            } else {
                manager.allCellInfo ?: emptyList()
            }
        } catch (e: SecurityException) {
            // Without the location permission there is no cell info, as CellInfoCallbackAdapter's errors.
            emptyList()
        }
    }
}
