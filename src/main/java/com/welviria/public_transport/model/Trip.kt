/*
 * Gson-mapped trip on one route direction, with an optional stop, vehicle and list of arrival
 * times.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

data class Trip(
        @SerializedName("id") val id: String,
        @SerializedName("dir") val dir: Int,
        @SerializedName("type") private val _type: TransportType?,
        @SerializedName("route_number") val routeNumber: Long,
        @SerializedName("route_name") val routeName: String,
        @SerializedName("stop") val stop: Stop?,
        @SerializedName("vehicle") val vehicle: Vehicle?,
        @SerializedName("times") val times: List<Time>?
) {
    /**
     * Gson leaves _type null when the value is missing or matches no constant, so this falls back
     * to UNKNOWN.
     */
    val type: TransportType
        get() = _type ?: TransportType.UNKNOWN
}
