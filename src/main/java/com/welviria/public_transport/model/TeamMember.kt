package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Describes one person by a required name, while label, avatar and url default to null, so a
 * member can be built from a name alone.
 */
data class TeamMember(

        @SerializedName("name")
        val name: String,

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("avatar")
        val avatar: String? = null,

        @SerializedName("url")
        val url: String? = null

) : Serializable
