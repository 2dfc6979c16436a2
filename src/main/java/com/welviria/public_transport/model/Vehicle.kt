/*
 * Gson-mapped vehicle position and state. Identity rests on id alone, so two snapshots of the same
 * vehicle compare equal. Set is a HashSet that relies on that equality.
 */
package com.welviria.public_transport.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

data class Vehicle(
        @SerializedName("id") val id: Long,
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double,
        @SerializedName("speed") val speed: Double,
        @SerializedName("azimut") private val mAzimuth: Float,
        @SerializedName("inventory_number") val inventoryNumber: String,
        @SerializedName("ts") val timeStamp: DateTime,
        @SerializedName("route_id") val routeId: Long,
        @SerializedName("route_number") val routeNumber: Long,
        @SerializedName("route_name") val routeName: String,
        @SerializedName("type") val type: TransportType,

        @SerializedName("dir") var direction: Int? = null,
        @SerializedName("stop_id") var stopId: String? = null,
        @SerializedName("time") var time: Time? = null,
        @SerializedName("lowrider") val isLowrider: Boolean = false,
        @SerializedName("cooler") val hasCooler: Boolean = false
) : Serializable {

    val latLng: LatLng
      get() = LatLng(latitude, longitude)

    /**
     * Shifts the raw azimut by -90; for example, 90 becomes 0 and 0 becomes -90.
     */
    fun getAzimuth(): Float {
        return mAzimuth - 90
    }

    fun hasExtras(): Boolean {
        return isLowrider || hasCooler
    }

    /**
     * Both the raw azimuth and the speed must be exactly zero.
     */
    fun isOnStop(): Boolean {
        return mAzimuth == 0f && speed == 0.0
    }

    /**
     * Only id is compared, so a copy with new coordinates or times still counts as the same
     * vehicle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        val vehicle = other as Vehicle

        return this.id == vehicle.id
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits as Long.hashCode does, which keeps it consistent with
        // an equals that compares id only.
        return (id xor id.ushr(32)).toInt()
    }

    /**
     * The overrides only delegate to HashSet, so membership follows Vehicle.equals and hashCode.
     */
    class Set : java.util.HashSet<Vehicle>() {

        override operator fun contains(element: Vehicle): Boolean {
            return super.contains(element)
        }

        override fun remove(element: Vehicle): Boolean {
            return super.remove(element)
        }

        override val size: Int
            get() = super.size
    }
}
