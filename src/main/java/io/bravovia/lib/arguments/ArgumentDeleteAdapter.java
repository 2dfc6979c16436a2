/*
 * Deletes an ArgumentRecord's row by its access_make_measurement value, binding only that field
 * into the statement's single placeholder.
 */
package io.bravovia.lib.arguments;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.bravovia.lib.runtime.ArgumentRecord;

public final class ArgumentDeleteAdapter extends EntityDeletionOrUpdateAdapter<ArgumentRecord> {
    /**
     * The record's other fields play no part, so any row with the same id is removed.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArgumentRecord argumentRecord) {
        supportSQLiteStatement.bindLong(1, argumentRecord.accessMakeMeasurement);
    }

    public ArgumentDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `arguments` WHERE `access_make_measurement` = ?";
    }
}
