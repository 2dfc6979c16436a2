/*
 * Deletes allow rows whose activity equals one bound value, through a statement Room compiles once
 * and reuses.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowDeleteActivityIn extends SharedSQLiteStatement {
    public AllowDeleteActivityIn(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // With a single placeholder, the IN list always holds exactly one value.
        return "DELETE FROM allow WHERE activity IN (?)";
    }
}
