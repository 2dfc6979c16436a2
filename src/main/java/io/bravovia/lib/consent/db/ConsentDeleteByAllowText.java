/*
 * Supplies Room with a reusable statement that deletes consents rows whose allow_text equals the
 * one value the caller binds at index 1.
 */
package io.bravovia.lib.consent.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConsentDeleteByAllowText extends SharedSQLiteStatement {
    public ConsentDeleteByAllowText(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM consents WHERE allow_text = ?";
    }
}
