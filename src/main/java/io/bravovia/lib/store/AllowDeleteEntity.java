/*
 * Deletes one RequestRecord's row from the allow table by matching access_make_measurement against
 * the record's timestamp. The insert and update adapters store timestamp in that same column.
 */
package io.bravovia.lib.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.campaign.RequestRecord;

public final class AllowDeleteEntity extends EntityDeletionOrUpdateAdapter<RequestRecord> {
    public AllowDeleteEntity(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `allow` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RequestRecord value) {
        // Only timestamp is read, and it fills the WHERE placeholder.
        stmt.bindLong(1, value.timestamp);
    }
}
