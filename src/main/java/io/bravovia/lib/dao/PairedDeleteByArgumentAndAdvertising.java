/*
 * Deletes paired rows stored with enabled true (argument 1) whose duration, held in advertising,
 * is below the bound value; a bound of 500 removes a row with duration 499 but keeps 500.
 */
package io.bravovia.lib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PairedDeleteByArgumentAndAdvertising extends SharedSQLiteStatement {
    public PairedDeleteByArgumentAndAdvertising(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paired WHERE argument = 1 AND advertising < ?";
    }
}
