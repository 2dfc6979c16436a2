/*
 * Supplies Room with a reusable statement that deletes consents rows whose access_make_measurement
 * equals the one value the caller binds at index 1.
 */
package io.bravovia.lib.consent.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConsentDeleteByMeasurement extends SharedSQLiteStatement {
    public ConsentDeleteByMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM consents WHERE access_make_measurement = ?";
    }
}
