package io.bravovia.lib

/** A successful start: [specialFeatureOptIns] is the jurisdiction the SDK runs under. */
class PubPurposesConsent(val specialFeatureOptIns: Int) : PublisherPurposesConsent()

/** A request the SDK could not serve; [cause] says why. */
class PubPurposesFailure(val cause: Throwable) : PublisherPurposesConsent()
