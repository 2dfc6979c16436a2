/*
 * Deletes every iab row whose activity is strictly below the bound value, whatever its argument
 * flag; binding 100 keeps a row with activity 100.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBeforeActivity extends SharedSQLiteStatement {

    public DeleteBeforeActivity(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab WHERE activity < ?";
    }
}
