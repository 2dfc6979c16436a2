/*
 * Shared Room statement that deletes decoding rows whose access_make_measurement equals the one
 * bound value. The caller gets the removed-row count from executeUpdateDelete.
 */
package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMeasurementQuery extends SharedSQLiteStatement {
    public DeleteByMeasurementQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding WHERE access_make_measurement = ?";
    }
}
