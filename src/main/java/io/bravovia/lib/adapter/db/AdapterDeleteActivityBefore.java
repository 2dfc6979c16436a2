/*
 * Holds a reusable Room delete that removes every adapters row whose activity value is strictly
 * below the one bound argument.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteActivityBefore extends SharedSQLiteStatement {
    public AdapterDeleteActivityBefore(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters WHERE activity < ?";
    }
}
