/*
 * Room update adapter that rewrites every column of the min row keyed by a CacheEntry's timestamp.
 * bind fills parameters 1 to 8 in the same order as the insert adapters, then parameter 9 with the
 * same timestamp for the WHERE clause, so the key column is set to the value it already matched.
 * OR ABORT makes a constraint conflict undo this statement's changes and raise an error.
 */
package io.bravovia.lib.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.cache2.CacheEntry;

public final class UpdateMeasurement extends EntityDeletionOrUpdateAdapter {
    /**
     * Supplies the stringListConverter used for the code_coverage column.
     */
    public final EventDao adapters;

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `min` SET `access_make_measurement` = ?,`app_start` = ?,`app_stop` = ?,`activity` = ?,`allow_text` = ?,`argument` = ?,`binding` = ?,`code_coverage` = ? WHERE `access_make_measurement` = ?";
    }

    public UpdateMeasurement(EventDao eventDao, RoomDatabase database) {
        super(database);
        this.adapters = eventDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        CacheEntry entry = (CacheEntry) value;
        statement.bindLong(1, entry.timestamp);
        if (entry.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entry.name);
        }
        statement.bindLong(3, entry.expiresAt);
        statement.bindLong(4, entry.updatedAt);
        if (entry.value == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entry.value);
        }
        // enabled is stored as 1 or 0.
        statement.bindLong(6, entry.enabled ? 1 : 0);
        statement.bindLong(7, entry.source.value);
        String stringList = this.adapters.stringListConverter.toJson(entry.items);
        // A null JSON result is stored as NULL.
        if (stringList == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, stringList);
        }
        // Index 9 is the WHERE placeholder, so timestamp 42 updates the row whose key is 42.
        statement.bindLong(9, entry.timestamp);
    }
}
