/*
 * A process counts as main when its name is null, empty or exactly equal to the app's package
 * name.
 */
package io.bravovia.extensions

import android.app.ActivityManager
import android.content.Context

internal fun ActivityManager.RunningAppProcessInfo.isMain(context: Context): Boolean {
    return processName.isNullOrEmpty() || processName == context.packageName
}
