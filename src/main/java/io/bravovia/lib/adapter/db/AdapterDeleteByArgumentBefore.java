/*
 * Reusable Room delete for rows whose argument is 1, which the insert adapters write for an
 * enabled record, and whose activity is below the bound value.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteByArgumentBefore extends SharedSQLiteStatement {
    public AdapterDeleteByArgumentBefore(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters WHERE argument = 1 AND activity < ?";
    }
}
