/*
 * Exposes any BaseScanner DAO as a RecordQueryStore by wrapping it in a new DaoAdapter on each
 * call.
 */
package io.bravovia.lib.dao.factory;

import io.bravovia.lib.dao2.DaoAdapter;
import io.bravovia.lib.location.storage.RecordQueryStore;
import io.bravovia.lib.network.BaseScanner;

public abstract class DaoAdapterFactory {
    public static final RecordQueryStore createAdapter(BaseScanner scanRepository) {
        return new DaoAdapter(scanRepository);
    }
}
