/*
 * Reusable Room statement that deletes min rows by their activity value.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMeasurementsByActivityIn extends SharedSQLiteStatement {
    public DeleteMeasurementsByActivityIn(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With one placeholder the IN list holds a single bound value, so it matches exactly as
        // equality would.
        return "DELETE FROM min WHERE activity IN (?)";
    }
}
