/*
 * Reusable Room statement that deletes every min row with activity below a cutoff bound at index
 * 1.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMeasurementsBeforeActivity extends SharedSQLiteStatement {
    public DeleteMeasurementsBeforeActivity(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The comparison is strict, so a row whose activity equals the cutoff is kept.
        return "DELETE FROM min WHERE activity < ?";
    }
}
