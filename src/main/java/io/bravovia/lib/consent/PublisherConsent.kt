package io.bravovia.lib.consent

import io.bravovia.lib.PublisherPurposesConsent

/** ConsentProvider's names for the results of the entry points. */
typealias PublisherConsent = PublisherPurposesConsent
typealias PublisherVersion = Int
