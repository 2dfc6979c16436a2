/*
 * Deletes string rows whose activity is strictly below one bound number, so a row whose activity
 * equals it is kept.
 */
package io.bravovia.lib.db.string;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringDeleteBeforeActivity extends SharedSQLiteStatement {
    public StringDeleteBeforeActivity(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM string WHERE activity < ?";
    }
}
