package io.bravovia.lib.dao2;

import io.bravovia.lib.location.storage.RecordQueryStore;
import io.bravovia.lib.network.repository.ScanRepository;

import java.util.List;

/**
 * RecordQueryStore that forwards every call with unchanged arguments to one ScanRepository.
 */
public final class DaoAdapter implements RecordQueryStore {
    public final ScanRepository dao;

    public DaoAdapter(ScanRepository dao) {
        // instanceof is false for null, so a null dao is kept as null and every forwarded call
        // would then throw NullPointerException.
        this.dao = !(dao instanceof ScanRepository) ? null : dao;
    }

    @Override // io.bravovia.lib.location.storage.RecordQueryStore
    public final int countRows(long value) {
        return this.dao.countRows(value);
    }

    @Override // io.bravovia.lib.location.storage.RecordQueryStore
    public final List queryPage(String key, int limit) {
        return this.dao.queryPage(key, limit);
    }

    @Override // io.bravovia.lib.location.storage.RecordQueryStore
    public final List listBatch(int limit) {
        return this.dao.listBatch(limit);
    }
}
