/*
 * Supplies Room with a reusable, parameterless statement that removes every row of the consents
 * table.
 */
package io.bravovia.lib.consent.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConsentDeleteAll extends SharedSQLiteStatement {
    public ConsentDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM consents";
    }
}
