package io.bravovia.consent.models

/** The user's consent: a plain answer, or an IAB TCF v2 consent string. */
data class ConsentData(
    val consent: Boolean? = null,
    val iabString: String? = null
)
