/*
 * Serializable one-field body mapping a token string to the "token" key.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TokenBody(
        @SerializedName("token") val token: String
) : Serializable
