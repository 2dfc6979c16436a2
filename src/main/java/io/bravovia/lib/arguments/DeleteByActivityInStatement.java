/*
 * A shared delete statement for rows with a given activity. Its IN list has one placeholder, so it
 * compares against a single value.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByActivityInStatement extends SharedSQLiteStatement {
    public DeleteByActivityInStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments WHERE activity IN (?)";
    }
}
