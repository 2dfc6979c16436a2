/*
 * Deletes allow rows whose allow_text equals the bound value, so rows with a NULL allow_text never
 * match.
 */
package io.bravovia.lib.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllowDeleteByText extends SharedSQLiteStatement {
    public AllowDeleteByText(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM allow WHERE allow_text = ?";
    }
}
