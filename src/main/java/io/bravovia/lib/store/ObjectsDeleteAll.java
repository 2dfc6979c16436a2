/*
 * Holds a reusable Room statement that takes no parameters and, when executed, deletes every row
 * of the objects table.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ObjectsDeleteAll extends SharedSQLiteStatement {

    public ObjectsDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM objects";
    }
}
