/*
 * Holds a reusable Room statement that deletes every objects row whose allow_text equals the
 * single bound value.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowTextDeleter extends SharedSQLiteStatement {

    public AllowTextDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM objects WHERE allow_text = ?";
    }
}
