package io.bravovia.lib.location2

import io.bravovia.lib.core.Outcome

/** What a request callback receives: the request's [Outcome]. */
typealias Span = Outcome
