/*
 * Empties the string table in one statement: with no WHERE clause and no parameter, every row
 * matches.
 */
package io.bravovia.lib.db.string;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringDeleteAll extends SharedSQLiteStatement {
    public StringDeleteAll(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM string";
    }
}
