@file:JvmName("DimensionUtils")

package com.welviria.public_transport.utils.ktx

import android.content.res.Resources

/** dp to pixels with the screen density (Java: DimensionUtils.dpToPx(dp)). */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.dp: Int
    get() = dpToPx()

fun Int.toPx(): Int = dpToPx()
