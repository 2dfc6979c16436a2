/*
 * Deletes iab rows whose access_make_measurement equals the bound value, the same column
 * DeleteEntity and UpdateIab use to pick a row.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteByAccessMeasurement extends SharedSQLiteStatement {

    public DeleteByAccessMeasurement(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab WHERE access_make_measurement = ?";
    }
}
