package io.bravovia.lib.cache

import android.os.Build

internal abstract class SdkFallbackGate {
    companion object {
        @JvmField
        val lazyCheck: Lazy<Boolean> = lazy(FallbackCheck)

        // Below API 23 the fallback is needed unless the check reports true.
        @JvmStatic
        fun needsFallback(): Boolean {
            if (Build.VERSION.SDK_INT >= 23) return false
            // A check that throws counts as not true, so the fallback stays on.
            return runCatching { lazyCheck.value }.getOrNull() != true
        }
    }
}
