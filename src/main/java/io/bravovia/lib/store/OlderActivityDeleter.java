/*
 * Holds a reusable Room statement that deletes objects rows whose activity is below the bound
 * value; ObjectStore.countBefore runs it and returns the count.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OlderActivityDeleter extends SharedSQLiteStatement {

    public OlderActivityDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM objects WHERE activity < ?";
    }
}
