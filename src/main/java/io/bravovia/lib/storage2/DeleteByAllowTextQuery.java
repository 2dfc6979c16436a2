/*
 * Shared Room statement that deletes decoding rows whose allow_text equals the bound string.
 * Binding NULL matches nothing, because equality with NULL is never true.
 */
package io.bravovia.lib.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByAllowTextQuery extends SharedSQLiteStatement {
    public DeleteByAllowTextQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM decoding WHERE allow_text = ?";
    }
}
