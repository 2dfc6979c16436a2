/*
 * Gives, for one id and transport type, a count and a for_review count, plus an image string that
 * may be null.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehiclePhotoRoute(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: TransportType,
    @SerializedName("count") val count: Int,
    @SerializedName("for_review") val forReview: Int
) : Serializable
