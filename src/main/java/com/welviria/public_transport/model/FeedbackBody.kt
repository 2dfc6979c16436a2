/*
 * Carries a feedback submission, mapped by Gson, in which city and rating are required while email
 * and feedback text may be null.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackBody(

        @SerializedName("city")
        val city: String,

        @SerializedName("rating")
        val rating: Int,

        @SerializedName("email")
        val email: String?,

        @SerializedName("feedback")
        val feedback: String?
) : Serializable
