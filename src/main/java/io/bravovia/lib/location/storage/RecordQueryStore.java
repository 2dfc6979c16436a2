package io.bravovia.lib.location.storage;

import java.util.List;

/** Record-store queries that DaoAdapter forwards to one DAO (see network.BaseScanner). */
public interface RecordQueryStore {
    int countRows(long value);

    List queryPage(String key, int limit);

    List listBatch(int limit);
}
