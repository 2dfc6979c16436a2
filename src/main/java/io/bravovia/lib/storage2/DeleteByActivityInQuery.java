/*
 * Shared Room statement that deletes decoding rows whose activity matches the single bound value.
 * With one placeholder, the IN list acts as equality.
 */
package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByActivityInQuery extends SharedSQLiteStatement {
    public DeleteByActivityInQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding WHERE activity IN (?)";
    }
}
