/*
 * Groups a list of FileBody images under one transport type and number; name and email may both be
 * null.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehiclePhotoBody(
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("type") val type: TransportType,
    @SerializedName("number") val number: String,
    @SerializedName("images") val images: List<FileBody>
) : Serializable
