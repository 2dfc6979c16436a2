/*
 * Holds a reusable Room statement that deletes objects rows whose activity matches the one value
 * bound into its single-placeholder IN list.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ObjectActivityDeleter extends SharedSQLiteStatement {

    public ObjectActivityDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM objects WHERE activity IN (?)";
    }
}
