/*
 * Reusable Room statement that deletes every min row whose allow_text equals the value the caller
 * binds at index 1.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMeasurementsByAllowText extends SharedSQLiteStatement {
    public DeleteMeasurementsByAllowText(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM min WHERE allow_text = ?";
    }
}
