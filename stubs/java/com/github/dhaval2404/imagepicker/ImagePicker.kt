// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), served only by JitPack, not here.
// It hands the caller the system picker intent (ACTION_GET_CONTENT, image/*); the system picker
// returns the chosen content Uri as is: it neither crops nor compresses nor copies to a file.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker private constructor() {
    /** The system picker takes no options: crop, compress and maxResultSize change nothing. */
    class Builder internal constructor() {
        fun crop() = this

        fun compress(maxSizeKb: Int) = this

        fun maxResultSize(width: Int, height: Int) = this

        /** Passes the picker intent to onResult, which starts it (e.g. an activity result launcher). */
        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }

    companion object {
        /** Result code of a failed pick; the system picker itself only returns OK or CANCELED. */
        const val RESULT_ERROR = 64

        private const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity) = Builder()

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
