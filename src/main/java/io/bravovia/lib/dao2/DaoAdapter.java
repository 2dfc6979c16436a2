/*
 * Lets DaoResolver and DaoAdapterFactory hand a table DAO to code that expects RecordQueryStore.
 */
package io.bravovia.lib.dao2;

import io.bravovia.lib.location.storage.RecordQueryStore;
import io.bravovia.lib.network.BaseScanner;

import java.util.List;

/**
 * RecordQueryStore that forwards every call with unchanged arguments to one BaseScanner (DAO).
 */
public final class DaoAdapter implements RecordQueryStore {
    public final BaseScanner dao;

    public DaoAdapter(BaseScanner dao) {
        // A null argument leaves dao null, and then each query method throws NullPointerException
        // when called.
        this.dao = !(dao instanceof BaseScanner) ? null : dao;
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
