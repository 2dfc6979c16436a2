/*
 * Shared Room statement that deletes decoding rows whose activity is strictly below the one bound
 * value. Binding 100 keeps a row whose activity is 100.
 */
package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByActivityBeforeQuery extends SharedSQLiteStatement {
    public DeleteByActivityBeforeQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding WHERE activity < ?";
    }
}
