/*
 * Reusable Room delete on adapters; the IN list has a single placeholder, so it removes rows whose
 * activity equals that one bound value.
 */
package io.bravovia.lib.adapter.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdapterDeleteByActivityIn extends SharedSQLiteStatement {
    public AdapterDeleteByActivityIn(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adapters WHERE activity IN (?)";
    }
}
