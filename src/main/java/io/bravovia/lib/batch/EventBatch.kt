package io.bravovia.lib.batch

import io.bravovia.lib.consent.StringCache
import io.bravovia.lib.sampling.ConsentData2

/** The records of one upload and the cache their JSON property names are loaded through. */
class EventBatch(val items: List<ConsentData2>, val metadata: StringCache)
