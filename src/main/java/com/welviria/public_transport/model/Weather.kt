/*
 * Pairs a DateTime read from JSON "time" with a Long temp and optional text and icon, defaulted
 * when built in code.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

data class Weather(
    @SerializedName("time") val dateTime: DateTime,
    @SerializedName("temp") val temp: Long = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("icon") val icon: String? = null
) : Serializable
