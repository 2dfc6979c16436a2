// Stand-in for Ogury Choice Manager (com.ogury.cm), which no registry here serves. The consent
// service is not rebuilt: ask answers at once with no TCF string, so the splash sets plain consent.
package com.ogury.cm

import android.app.Activity
import com.ogury.core.OguryError

object OguryChoiceManager {
    enum class Answer { NO_ANSWER }

    object TcfV2 {
        /** No consent dialog runs here, so there is never an IAB TCF v2 string. */
        val iabString: String? = null
    }

    @JvmStatic
    fun ask(activity: Activity, listener: OguryConsentListener) {
        listener.onComplete(Answer.NO_ANSWER)
    }
}

interface OguryConsentListener {
    fun onComplete(answer: OguryChoiceManager.Answer)
    fun onError(error: OguryError)
}
