/*
 * Models a transit stop parsed by Gson and placed on a map as a cluster item at its coordinates. A
 * transfer list sits outside the constructor and is filled through the transfers property.
 */
package com.welviria.public_transport.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

import java.io.Serializable

data class Stop(

        @SerializedName("id")
        val id: Long,

        @SerializedName("tracker_id")
        val trackerId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("lat")
        val latitude: Double,

        @SerializedName("lng")
        val longitude: Double,

        @SerializedName("routes")
        val routes: LongArray

) : Serializable, ClusterItem {

    /**
     * Declared in the class body, so copy() does not carry it over and it is absent from the
     * generated toString.
     */
    private val transferList: MutableList<Route> = mutableListOf()

    var transfers: List<Route>
        get() = transferList
        set(transfers) {
            // Replaces the contents in place, so the getter keeps returning the same list
            // instance.
            transferList.clear()
            transferList.addAll(transfers)
        }

    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String = ""

    override fun getSnippet(): String = ""

    // android-maps-utils 3.x asks for a z-index; null keeps the renderer's default.
    override fun getZIndex(): Float? = null

    /**
     * Equality and hash use only id, so DUMMY, whose id is 0, equals any stop with id 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || Stop::class.java != other.javaClass) return false
        val stop = other as Stop?
        return id == stop!!.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        val DUMMY: Stop = Stop(0L, null, null, 0.0, 0.0, longArrayOf())
    }
}
