/*
 * Pairs a PairsKey with a ParamKey; equality effectively depends on the PairsKey alone, since all
 * ParamKeys are equal.
 */
package io.bravovia.lib.config.model

import io.bravovia.lib.fetch.keys.model.PairsKey
import io.bravovia.lib.fetch.keys.model.ParamKey

data class ValuePair(
        val stringKey: PairsKey,
        val paramKey: ParamKey
)
