/*
 * Reusable Room statement that deletes every row of the min table and takes no parameters to bind.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllMeasurements extends SharedSQLiteStatement {
    public DeleteAllMeasurements(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM min";
    }
}
