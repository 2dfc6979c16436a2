package io.bravovia.lib.location2

import io.bravovia.lib.PubPurposesFailure
import io.bravovia.lib.campaign.ErrorState
import io.bravovia.lib.cellinfo.KotlinMarkerBase
import io.bravovia.lib.consent.PublisherConsent

/** Turns a request result into the answer of the entry points. */
internal object ConsentConverter {
    fun toPublisherConsent(result: KotlinMarkerBase?): PublisherConsent = when (result) {
        is ErrorState -> PubPurposesFailure(result.cause)
        // No other result kind is produced without the SDK's keys.
        else -> PubPurposesFailure(IllegalStateException("unexpected result $result"))
    }
}
