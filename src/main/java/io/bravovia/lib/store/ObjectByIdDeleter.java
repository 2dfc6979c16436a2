/*
 * Holds a reusable Room statement that deletes the objects row whose access_make_measurement
 * equals the single bound value.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ObjectByIdDeleter extends SharedSQLiteStatement {

    public ObjectByIdDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM objects WHERE access_make_measurement = ?";
    }
}
