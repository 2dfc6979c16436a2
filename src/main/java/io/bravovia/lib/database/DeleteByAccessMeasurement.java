package io.bravovia.lib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ListDao: deletes the `list` row with one id. */
public final class DeleteByAccessMeasurement extends SharedSQLiteStatement {
    public DeleteByAccessMeasurement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM list WHERE access_make_measurement = ?";
    }
}
