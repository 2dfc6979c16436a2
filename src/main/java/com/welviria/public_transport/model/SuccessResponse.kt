/*
 * Wraps a reply, mapped by Gson, that holds only a success flag.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SuccessResponse(

        @SerializedName("success")
        val success: Boolean

) : Serializable
