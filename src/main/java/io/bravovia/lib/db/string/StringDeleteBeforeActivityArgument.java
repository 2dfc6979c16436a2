/*
 * Deletes string rows whose argument is 1, the value the insert adapters bind for true, and whose
 * activity is strictly below the bound number.
 */
package io.bravovia.lib.db.string;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringDeleteBeforeActivityArgument extends SharedSQLiteStatement {
    public StringDeleteBeforeActivityArgument(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM string WHERE argument = 1 AND activity < ?";
    }
}
