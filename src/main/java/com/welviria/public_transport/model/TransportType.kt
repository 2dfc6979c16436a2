/*
 * Classifies vehicles as tram, trolleybus, taxi or unknown and maps each kind to its pin
 * drawables, colours, icons and strings. Gson reads the kind through the SerializedName values and
 * alternates, while parse matches free text against the constant names ignoring case. Most lookups
 * send UNKNOWN to the taxi resources. Only titleResId gives it a string of its own, and toString
 * shows that string.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import com.welviria.public_transport.App
import com.welviria.public_transport.R

enum class TransportType {

    /**
     * Gson also reads "bus" as TAXI, so buses get the taxi resources.
     */
    @SerializedName(value = "taxi", alternate = ["bus"])
    TAXI,

    /**
     * The alternates let uppercase "TRAM" and "TROLLEY" deserialize as well, since Gson matches
     * these names exactly rather than ignoring case.
     */
    @SerializedName(value = "tram", alternate = ["TRAM"])
    TRAM,

    @SerializedName(value = "trolleybuses", alternate = ["TROLLEY"])
    TROLLEY,

    @SerializedName(value = "unknown")
    UNKNOWN;


    /**
     * selected picks the _press variant; TAXI and UNKNOWN share the taxi pins.
     */
    fun getPinIconDrawable(selected: Boolean): Int {
        return when (this) {
            TRAM -> if (selected) R.drawable.pin_tram_press else R.drawable.pin_tram
            TROLLEY -> if (selected) R.drawable.pin_trol_press else R.drawable.pin_trol
            else -> if (selected) R.drawable.pin_taxi_press else R.drawable.pin_taxi
        }
    }

    /**
     * Same mapping as getPinIconDrawable but with the _0 drawables.
     */
    fun getPinNotMovingIconDrawable(selected: Boolean): Int {
        return when (this) {
            TRAM -> if (selected) R.drawable.pin_tram_0_press else R.drawable.pin_tram_0
            TROLLEY -> if (selected) R.drawable.pin_trol_0_press else R.drawable.pin_trol_0
            else -> if (selected) R.drawable.pin_taxi_0_press else R.drawable.pin_taxi_0
        }
    }

    val colorResId: Int
        get() {
            return when (this) {
                TRAM -> R.color.tram_red
                TROLLEY -> R.color.trolley_green
                else -> R.color.taxi_yellow
            }
        }

    /**
     * The only lookup with a separate UNKNOWN result, R.string.other; toString uses it.
     */
    val titleResId : Int
        get() {
            return when(this) {
                TRAM -> R.string.tram
                TROLLEY -> R.string.trolleybus
                TAXI -> R.string.taxi
                else -> R.string.other
            }
        }

    val titleShortResId: Int
        get() {
            return when (this) {
                TRAM -> R.string.tram_short
                TROLLEY -> R.string.trolleybus_short
                else -> R.string.taxi_short
            }
        }

    val icon: Int
        get() {
            return when (this) {
                TRAM -> R.drawable.ic_tram_24
                TROLLEY -> R.drawable.ic_trolley_24
                else -> R.drawable.ic_taxi_24
            }
        }

    val iconBig: Int
        get() {
            return when (this) {
                TRAM -> R.drawable.ic_tram_32
                TROLLEY -> R.drawable.ic_trolley_32
                else -> R.drawable.ic_taxi_32
            }
        }

    val background: Int
        get() {
            return when (this) {
                TRAM -> R.drawable.background_rectangle_red
                TROLLEY -> R.drawable.background_rectangle_green
                else -> R.drawable.background_rectangle_yellow
            }
        }

    val backgroundDrawable: Int
        get() {
            return when (this) {
                TRAM -> R.drawable.ic_circle_pink
                TROLLEY -> R.drawable.ic_circle_green
                else -> R.drawable.ic_circle_yellow
            }
        }

    override fun toString(): String {
        // App.instance must be set before this runs, or the !! throws a NullPointerException; any
        // string conversion of the enum, such as interpolation, passes through here.
        return App.instance!!.getString(this.titleResId)
    }

    companion object {
        /**
         * Unlike Gson, this accepts only the constant names, ignoring case, so "trolleybuses" or
         * "bus" give UNKNOWN while "tram" gives TRAM.
         */
        fun parse(title: String?): TransportType {
            // Null and empty titles go straight to UNKNOWN.
            if (title == null || title.isEmpty()) return UNKNOWN

            return when {
                title.equals("TRAM", ignoreCase = true) -> TRAM
                title.equals("TROLLEY", ignoreCase = true) -> TROLLEY
                title.equals("TAXI", ignoreCase = true) -> TAXI
                else -> UNKNOWN
            }
        }
    }
}
