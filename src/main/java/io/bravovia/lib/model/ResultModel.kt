package io.bravovia.lib.model

import io.bravovia.lib.cache.model.Descriptor

/** Descriptor of the `string` table's records (ConsentRecord). */
class ResultModel : Descriptor()
