/*
 * A shared delete statement for rows whose activity is below the bound value.
 * ArgumentDao.countBefore runs it and returns the number removed.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBeforeActivityStatement extends SharedSQLiteStatement {
    public DeleteBeforeActivityStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments WHERE activity < ?";
    }
}
