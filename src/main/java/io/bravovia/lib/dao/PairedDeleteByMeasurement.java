/*
 * Deletes paired rows whose access_make_measurement, which holds a MetricEvent's timestamp, equals
 * the value bound at index 1.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteByMeasurement extends SharedSQLiteStatement {
    public PairedDeleteByMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired WHERE access_make_measurement = ?";
    }
}
