/*
 * Reusable Room delete for adapters rows whose access_make_measurement, the column the insert
 * adapters fill from vectorId, equals the bound value.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteByMeasurement extends SharedSQLiteStatement {
    public AdapterDeleteByMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters WHERE access_make_measurement = ?";
    }
}
