/*
 * Wraps PairMapper.map as a singleton function object, so it can be passed anywhere a (StringPair)
 * -> Any? is expected.
 */
package io.bravovia.lib.consent.json.mapping

import io.bravovia.lib.core.StringPair
import io.bravovia.lib.data.mapping.PairMapper

internal object PairMappingFunction : (StringPair) -> Any? {
    override fun invoke(pair: StringPair): Any? = PairMapper.map(pair)
}
