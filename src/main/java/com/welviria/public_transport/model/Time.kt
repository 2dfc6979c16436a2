/*
 * Gson-mapped arrival estimate whose eta selects a colour resource and an isNow flag.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import com.welviria.public_transport.R
import java.io.Serializable

data class Time (
        @SerializedName("dist") val distance: Double?,
        @SerializedName("eta") var eta: Long,
        @SerializedName("type") val type: TimeType
) : Serializable {
    val color: Int
        get() {
            // Checked in order: eta 700 gives orange, 900 or more red, 61 to 599 the primary
            // colour.
            return when {
                eta <= 60 -> R.color.trolley_green
                eta >= 15 * 60 -> R.color.tram_red
                eta >= 10 * 60 -> R.color.bright_orange
                else -> R.color.darkPrimaryColor
            }
        }

    val isNow: Boolean
        get() {
            // Strictly below 60, so eta 60 is green yet not now.
            return eta < 60
        }

    enum class TimeType {
        @SerializedName("NORMAL")
        NORMAL,

        @SerializedName("UNKNOWN_DELAY")
        UNKNOWN_DELAY,

        @SerializedName("NO_SERVICE")
        NO_SERVICE
    }
}
