/*
 * Deletes string rows whose allow_text equals the bound value, so rows with a NULL allow_text
 * never match the equality test.
 */
package io.bravovia.lib.db.string;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringDeleteByText extends SharedSQLiteStatement {
    public StringDeleteByText(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM string WHERE allow_text = ?";
    }
}
