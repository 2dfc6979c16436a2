/*
 * Describes one news item read by Gson, with an optional date, texts, images and link. Its server
 * freshness flag is combined with a stored read marker to decide whether the item still counts as
 * fresh.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import com.welviria.public_transport.helper.Prefs

import java.io.Serializable

import org.joda.time.LocalDate

data class News(

        @SerializedName("id")
        val id: String,

        @SerializedName("date")
        val date: LocalDate?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("preview")
        val preview: String?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("image")
        val image: String?,

        @SerializedName("images")
        val images: List<String>?,

        @SerializedName("url")
        val url: String?,

        @SerializedName("is_fresh")
        private val isFresh: Boolean

) : Serializable {

    // Fresh only while the item has not been marked as read in the preferences
    fun isFresh(): Boolean = isFresh && !Prefs.getBoolean(id, false)

    /**
     * Identity rests on id alone, overriding the data class version, so two items with the same id
     * but different titles are equal and collapse to one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || News::class.java != other.javaClass) return false
        val news = other as News?
        return id == news!!.id
    }

    /**
     * Kept consistent with equals by hashing only id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
