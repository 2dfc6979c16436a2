/*
 * Supplies Room with a reusable statement, taking no parameters, that clears every row of the
 * paired table.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteAll extends SharedSQLiteStatement {
    public PairedDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired";
    }
}
