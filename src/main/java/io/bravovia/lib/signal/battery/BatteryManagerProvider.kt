package io.bravovia.lib.signal.battery

import android.content.Context
import android.os.BatteryManager

/** BatteryReader's lazy BatteryManager: the system service, or null where there is none. */
class BatteryManagerProvider(private val reader: BatteryReader) : () -> BatteryManager? {
    override fun invoke(): BatteryManager? =
        reader.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
}
