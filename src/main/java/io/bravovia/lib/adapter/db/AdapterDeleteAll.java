/*
 * Holds a reusable Room statement that empties the adapters table, with no argument to bind.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteAll extends SharedSQLiteStatement {
    public AdapterDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters";
    }
}
