package io.bravovia.lib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.store.DataRecord;

/**
 * Deletes the `bravovia` row whose key equals the record's accessMakeMeasurement; no other field
 * is compared.
 */
public final class BravoviaDeleteAdapter extends EntityDeletionOrUpdateAdapter<DataRecord> {
    public BravoviaDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `bravovia` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DataRecord record) {
        statement.bindLong(1, record.accessMakeMeasurement);
    }
}
