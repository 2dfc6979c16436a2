/*
 * Describes one vehicle photo under Gson's JSON names: transport type and number, a date, a name
 * and email, an optional title and an image string.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.LocalDate

data class VehiclePhoto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: TransportType,
    @SerializedName("number") val number: String,
    @SerializedName("date") val date: LocalDate,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String
) : Serializable
