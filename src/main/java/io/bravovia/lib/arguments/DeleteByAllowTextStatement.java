/*
 * A shared delete statement for rows whose allow_text equals the bound string. A NULL binding
 * matches no row, since equality with NULL never holds.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByAllowTextStatement extends SharedSQLiteStatement {
    public DeleteByAllowTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments WHERE allow_text = ?";
    }
}
