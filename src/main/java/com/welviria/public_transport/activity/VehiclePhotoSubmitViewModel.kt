/*
 * Backs the photo submission screen by keeping the chosen transport type and vehicle number in
 * saved state and building styled labels that end in a colored marker. submit reads each selected
 * Uri through the app's content resolver, base64-encodes it and posts the resulting body. The
 * outcome goes to submitSuccess through BaseViewModel's loadIntoLiveData. The label builders take
 * a Context on each call rather than storing one.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.welviria.public_transport.App
import com.welviria.public_transport.R
import com.welviria.public_transport.model.FileBody
import com.welviria.public_transport.model.SuccessResponse
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.VehiclePhotoBody
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.utils.ktx.clickable
import com.welviria.public_transport.utils.ktx.colored
import com.welviria.public_transport.viewmodel.BaseViewModel

class VehiclePhotoSubmitViewModel(state: SavedStateHandle, private val apiService: ApiService) :
    BaseViewModel() {

    /**
     * Backed by the "type" key of the saved state, so a selection survives process recreation; the
     * value is TRAM when nothing was saved.
     */
    val selectedType = state.getLiveData("type", TransportType.TRAM)

    /**
     * Read once at construction; it is null when no "number" entry was provided.
     */
    val number = state.get<String>("number")

    /**
     * Holds the Firebase user signed in at construction time, or null when nobody is signed in.
     */
    val currentUser = MutableLiveData(Firebase.auth.currentUser)

    val submitSuccess = MutableLiveData<Result<SuccessResponse>>()

    fun getLabel(context: Context, stringRes: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Produces the label text, a space and then the colored marker.
        context.getString(stringRes)
            .let(builder::append)
            .append(" ")
        context.getString(R.string.sextile)
            .colored(context, R.color.tram_red)
            .let(builder::append)

        return builder
    }

    fun getRequiredText(context: Context): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        context.getString(R.string.sextile)
            .colored(context, R.color.tram_red)
            .let(builder::append)
        builder.append(" ").append(context.getString(R.string.required))

        return builder
    }

    fun getTermsText(context: Context, onClick: (() -> Unit)?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The inner terms phrase becomes a clickable span; with a null onClick it stays clickable
        // but does nothing.
        val terms = context.getString(R.string.terms_and_conditions_inner).clickable { onClick?.invoke() }

        // expandTemplate puts the span in place of the template's ^1 placeholder and keeps its
        // click handling.
        TextUtils.expandTemplate(context.getString(R.string.photo_terms), terms)
            .let(builder::append)

        builder.append(" ")
        context.getString(R.string.sextile)
            .colored(context, R.color.tram_red)
            .let(builder::append)

        return builder
    }

    fun trackSubmit(action: String, params: Bundle? = null) = trackEvent(
        "vehicle_gallery_submit",
        action,
        params
    )

    fun submit(
        name: String,
        email: String,
        type: TransportType,
        number: String,
        files: Map<Uri, String>
    ) = loadIntoLiveData(submitSuccess) {
        // The resolver opens both file and content Uris (the system picker's); each photo is read
        // whole into memory as base64.
        val fileBodies = files.map {
            // Throws if App.instance is unset or the resolver returns no stream for a Uri; use
            // closes the stream once it has been read.
            val bytes = App.instance!!.contentResolver.openInputStream(it.key)!!.use { s -> s.readBytes() }
            // The name is empty when the Uri has no path segment, and NO_WRAP keeps the base64
            // text on one line. The map value becomes the second field.
            FileBody(it.key.lastPathSegment.orEmpty(), it.value, Base64.encodeToString(bytes, Base64.NO_WRAP))
        }

        val body = VehiclePhotoBody(name, email, type, number, fileBodies)

        apiService.submitPhoto("odessa", body)
    }

    companion object
}
