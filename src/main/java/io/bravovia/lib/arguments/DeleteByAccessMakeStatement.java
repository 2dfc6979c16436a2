/*
 * A shared delete statement for the row whose access_make_measurement equals the bound value.
 * Binding NULL removes nothing.
 */
package io.bravovia.lib.arguments;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByAccessMakeStatement extends SharedSQLiteStatement {
    public DeleteByAccessMakeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM arguments WHERE access_make_measurement = ?";
    }
}
