package io.bravovia.lib.metrics

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of MetricSample records (DaoResolver routes it to metricSampleDao). */
class BaseRequest : Descriptor()
