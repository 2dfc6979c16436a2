/*
 * Returns ContextUtils.hasPermission for ACCESS_WIFI_STATE on the stored context, as a nullable
 * Boolean, checked again on each call.
 */
package io.bravovia.lib.storage2

import android.content.Context
import io.bravovia.lib.state.device.ContextUtils

internal class WifiStatePermissionCheck(private val context: Context) : () -> Boolean? {
    override fun invoke() = ContextUtils.hasPermission(
        context,
        "android.permission.ACCESS_WIFI_STATE"
    )
}
