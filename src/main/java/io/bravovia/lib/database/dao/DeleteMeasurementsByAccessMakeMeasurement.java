/*
 * Reusable Room statement that deletes min rows whose access_make_measurement equals the single
 * value the caller binds at index 1.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMeasurementsByAccessMakeMeasurement extends SharedSQLiteStatement {
    public DeleteMeasurementsByAccessMakeMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM min WHERE access_make_measurement = ?";
    }
}
