/*
 * Deletes one ConsentRecord's row from the string table by matching access_make_measurement
 * against the record's accessMakeMeasurement. No other field is read, so the rest of the record
 * need not agree with the stored row.
 */
package io.bravovia.lib.db.string;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.events.defaults.ConsentRecord;

public final class StringDeleteEntity extends EntityDeletionOrUpdateAdapter<ConsentRecord> {
    public StringDeleteEntity(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `string` WHERE `access_make_measurement` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ConsentRecord value) {
        // Index 1 fills the only placeholder, the one in the WHERE clause.
        stmt.bindLong(1, value.accessMakeMeasurement);
    }
}
