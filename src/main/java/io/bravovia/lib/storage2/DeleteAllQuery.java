/*
 * Shared Room statement that deletes every row of the decoding table. Callers acquire it, execute
 * it, then release it.
 */
package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding";
    }
}
