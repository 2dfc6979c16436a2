package io.bravovia.lib.boot.time

import android.os.SystemClock

internal object BootTimeOffset : Function0<Long> {
    // Wall-clock time (epoch millis) at which the device booted
    override fun invoke(): Long {
        // Shifts whenever the wall clock is adjusted after boot.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime()
    }
}
