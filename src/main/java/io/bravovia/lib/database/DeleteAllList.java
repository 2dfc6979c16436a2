package io.bravovia.lib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ListDao: empties the `list` table. */
public final class DeleteAllList extends SharedSQLiteStatement {
    public DeleteAllList(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM list";
    }
}
