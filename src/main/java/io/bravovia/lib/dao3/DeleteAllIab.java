/*
 * Reusable Room statement that empties the iab table; it takes no arguments, and
 * SharedSQLiteStatement reuses the compiled statement across executions.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllIab extends SharedSQLiteStatement {

    public DeleteAllIab(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab";
    }
}
