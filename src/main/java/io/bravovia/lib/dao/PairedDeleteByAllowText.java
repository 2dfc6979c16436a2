/*
 * Deletes paired rows whose allow_text column, filled from a MetricEvent's name by the insert
 * adapters, equals the value bound at index 1.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteByAllowText extends SharedSQLiteStatement {
    public PairedDeleteByAllowText(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired WHERE allow_text = ?";
    }
}
