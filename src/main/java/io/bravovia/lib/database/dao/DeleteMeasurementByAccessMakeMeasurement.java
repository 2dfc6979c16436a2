/*
 * Room adapter that deletes the min row whose access_make_measurement key equals a CacheEntry's
 * timestamp.
 */
package io.bravovia.lib.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.cache2.CacheEntry;

public final class DeleteMeasurementByAccessMakeMeasurement extends EntityDeletionOrUpdateAdapter {
    public DeleteMeasurementByAccessMakeMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `min` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the timestamp is read, so an entry with timestamp 42 deletes the rows whose key is
        // 42, whatever its other fields hold.
        statement.bindLong(1, ((CacheEntry) obj).timestamp);
    }
}
