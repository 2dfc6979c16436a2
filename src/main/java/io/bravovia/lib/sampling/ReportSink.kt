package io.bravovia.lib.sampling

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `consents` table's records (ConfigSnapshot). */
class ReportSink : Descriptor()
