package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Pairs the team list, read from the key team, with a thanks list of the same member type.
 */
data class TeamResponse(

        @SerializedName("team")
        val teamMembers: List<TeamMember>,

        @SerializedName("thanks")
        val thanksList: List<TeamMember>

) : Serializable
