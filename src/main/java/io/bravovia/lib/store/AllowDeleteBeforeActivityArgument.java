/*
 * Deletes allow rows whose argument is 1, the value the insert adapters bind for an enabled
 * record, and whose activity is strictly below the bound number.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowDeleteBeforeActivityArgument extends SharedSQLiteStatement {
    public AllowDeleteBeforeActivityArgument(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM allow WHERE argument = 1 AND activity < ?";
    }
}
