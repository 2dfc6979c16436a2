package io.bravovia.lib.dao.factory;

import io.bravovia.lib.dao2.DaoAdapter;
import io.bravovia.lib.location.storage.RecordQueryStore;
import io.bravovia.lib.network.repository.ScanRepository;

public abstract class DaoAdapterFactory {
    /**
     * Wraps the repository in a new DaoAdapter on every call, with no lookup or caching.
     */
    public static final RecordQueryStore createAdapter(ScanRepository scanRepository) {
        return new DaoAdapter(scanRepository);
    }
}
