/*
 * Empties the allow table in one statement: with no WHERE clause and no parameter, every row
 * matches.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowDeleteAll extends SharedSQLiteStatement {
    public AllowDeleteAll(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM allow";
    }
}
