/*
 * Reusable Room statement that deletes min rows by two conditions.
 */
package io.bravovia.lib.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteArgumentOneBeforeActivity extends SharedSQLiteStatement {
    public DeleteArgumentOneBeforeActivity(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The caller binds index 1 to the activity cutoff, and only rows with argument 1 are
        // removed.
        return "DELETE FROM min WHERE argument = 1 AND activity < ?";
    }
}
