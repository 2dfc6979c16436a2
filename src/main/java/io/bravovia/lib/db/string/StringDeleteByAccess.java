/*
 * Deletes string rows whose access_make_measurement equals the bound value, the same column the
 * entity update and delete adapters match on.
 */
package io.bravovia.lib.db.string;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringDeleteByAccess extends SharedSQLiteStatement {
    public StringDeleteByAccess(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM string WHERE access_make_measurement = ?";
    }
}
