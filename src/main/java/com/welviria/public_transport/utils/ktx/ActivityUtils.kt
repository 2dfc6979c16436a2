package com.welviria.public_transport.utils.ktx

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.request.PermissionRequest

/** Intents and system services used from activities. */
object ActivityUtils {
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Opens the app's store page, in the Play Store app if present, else in the browser. */
    fun openStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun share(activity: Activity, text: String) = shareText(activity, text)

    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }

    @Suppress("DEPRECATION")
    fun vibrate(activity: Activity, millis: Long) {
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(millis)
        }
    }
}

fun share(activity: Activity, text: String) = ActivityUtils.shareText(activity, text)

fun Activity.startUrl(url: String) = ActivityUtils.openUrl(this, url)

fun hideSoftInput(activity: Activity) {
    val token = (activity.currentFocus ?: activity.window.decorView).windowToken
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}

/** All requested permissions were granted. */
fun handleGranted(activity: Activity, result: List<PermissionStatus>, ifGranted: () -> Unit) = ifGranted()

/**
 * Some permission is permanently denied, so the system dialog won't show again: if any of the
 * others was granted (e.g. coarse location only) go on with that, else open the app's settings
 * page where the user can grant it.
 */
fun handleRationale(activity: Activity, result: List<PermissionStatus>, request: PermissionRequest, ifGranted: () -> Unit) {
    if (result.anyGranted()) {
        ifGranted()
    } else {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
