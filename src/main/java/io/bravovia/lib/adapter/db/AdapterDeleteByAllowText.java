/*
 * Reusable Room delete that removes adapters rows whose allow_text column, filled from
 * VectorRecord.type by the insert adapters, equals the bound value.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteByAllowText extends SharedSQLiteStatement {
    public AdapterDeleteByAllowText(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters WHERE allow_text = ?";
    }
}
