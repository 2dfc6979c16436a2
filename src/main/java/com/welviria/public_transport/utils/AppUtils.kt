package com.welviria.public_transport.utils

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.util.Logger
import timber.log.Timber

/** Small app-wide helpers: image placeholder and the Coil logger. */
object AppUtils {
    /** Java callers reach the object as AppUtils.instance, Kotlin callers directly. */
    @JvmField
    val instance: AppUtils = this

    /** Spinning circle used as Coil placeholder while an image loads. */
    fun createLoadingIndicator(context: Context): Drawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }

    /** Coil logger that writes through Timber. */
    class TimberLogger : Logger {
        override var level: Int = android.util.Log.DEBUG

        override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
            Timber.tag(tag).log(priority, throwable, message)
        }
    }
}

/** Location permissions the app asks for. */
object LocationPermission {
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

/** Mutable pair (previous, current) published by SelectedVehicleLiveData. */
class SimplePair<A, B> {
    var first: A? = null
        private set
    var second: B? = null
        private set

    fun set(first: A?, second: B?) {
        this.first = first
        this.second = second
    }
}

/** Bitmap and size helpers for map marker icons. */
object MapIconUtils {
    @JvmStatic
    fun rotateBitmap(source: Bitmap, angle: Int): Bitmap =
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(angle.toFloat()) }, true)

    /** Converts dp to pixels. */
    @JvmStatic
    fun toDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
