/*
 * Room insertion adapter that writes one CacheEntry as a row of min and, on a uniqueness conflict,
 * deletes the existing row before inserting the new one. bind copies the entry's fields in the
 * column order of createQuery and turns the items list into JSON through the converter held by the
 * EventDao.
 */
package io.bravovia.lib.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.cache2.CacheEntry;

public final class InsertReplaceMeasurement extends EntityInsertionAdapter {
    /**
     * Supplies the stringListConverter used for the code_coverage column.
     */
    public final EventDao adapters;

    @Override
    public final String createQuery() {
        // nullif stores NULL in access_make_measurement when the bound timestamp is 0, while
        // timestamp 7 stores 7.
        return "INSERT OR REPLACE INTO `min` (`access_make_measurement`,`app_start`,`app_stop`,`activity`,`allow_text`,`argument`,`binding`,`code_coverage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public InsertReplaceMeasurement(EventDao eventDao, RoomDatabase database) {
        super(database);
        this.adapters = eventDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        CacheEntry entry = (CacheEntry) value;
        // Index order must follow the column list: timestamp, name, expiresAt, updatedAt, value,
        // enabled, source, items.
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
    }
}
