/*
 * A shared delete statement that ArgumentDao.countRows runs. It removes only rows whose argument
 * flag is 1 and whose activity is below the bound cutoff.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderActivitiesStatement extends SharedSQLiteStatement {
    public DeleteOlderActivitiesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments WHERE argument = 1 AND activity < ?";
    }
}
