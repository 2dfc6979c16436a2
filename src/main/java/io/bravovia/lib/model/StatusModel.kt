package io.bravovia.lib.model

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `iab` table's records (ConsentEvent). */
class StatusModel : Descriptor()
