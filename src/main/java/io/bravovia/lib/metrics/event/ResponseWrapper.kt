package io.bravovia.lib.metrics.event

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `paired` table's records (MetricEvent). */
class ResponseWrapper : Descriptor()
