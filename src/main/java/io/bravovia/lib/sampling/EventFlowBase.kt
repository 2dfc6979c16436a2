package io.bravovia.lib.sampling

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `adapters` table's records (VectorRecord). */
class EventFlowBase : Descriptor()
