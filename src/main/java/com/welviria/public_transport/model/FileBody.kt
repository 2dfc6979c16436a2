/*
 * Holds a named file, mapped by Gson, whose body string is required and whose description may be
 * null.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FileBody(

        @SerializedName("name")
        val name: String,

        @SerializedName("description")
        val description: String?,

        @SerializedName("body")
        val body: String
) : Serializable
