/*
 * Deletes allow rows whose access_make_measurement equals the bound value, the column the entity
 * update and delete adapters match on.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowDeleteByAccess extends SharedSQLiteStatement {
    public AllowDeleteByAccess(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM allow WHERE access_make_measurement = ?";
    }
}
