/*
 * Deletes iab rows whose argument flag is 1, which is how the insert adapters store true, and
 * whose activity is below the bound value.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteArgumentBeforeActivity extends SharedSQLiteStatement {

    public DeleteArgumentBeforeActivity(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab WHERE argument = 1 AND activity < ?";
    }
}
