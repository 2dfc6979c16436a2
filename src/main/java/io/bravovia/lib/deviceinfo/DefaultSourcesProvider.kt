/*
 * Supplies a fixed list of eight data kinds through a no-argument function object, so code that
 * only holds a Function0 can still get the defaults.
 */
package io.bravovia.lib.deviceinfo

import io.bravovia.lib.campaign.RequestRecord
import io.bravovia.lib.consent.model.ConsentKind
import io.bravovia.lib.data.local.DataKind
import io.bravovia.lib.data.local.kinds.ProviderKind
import io.bravovia.lib.device.DeviceKind
import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent
import io.bravovia.lib.store.ItemRecord
import io.bravovia.lib.sampling.VectorRecord
import io.bravovia.lib.cache2.CacheEntry

/**
 * Supplies the default list of data kinds.
 */
object DefaultSourcesProvider :
    Function0<List<DataKind>> {
    override fun invoke(): List<DataKind> {
        // listOf builds a new list on every call, and the entries keep this order.
        return listOf<DataKind>(
            ItemRecord,
            RequestRecord,
            ExtendedEvent,
            VectorRecord,
            ProviderKind,
            ConsentKind,
            DeviceKind,
            CacheEntry
        )
    }
}
