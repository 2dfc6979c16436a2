/*
 * A shared, reusable delete statement that removes every row of the arguments table and takes no
 * parameters.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments";
    }
}
