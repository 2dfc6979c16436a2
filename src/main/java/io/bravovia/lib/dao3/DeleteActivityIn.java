/*
 * Deletes iab rows whose activity equals one bound value, because the IN list holds a single
 * placeholder.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteActivityIn extends SharedSQLiteStatement {

    public DeleteActivityIn(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab WHERE activity IN (?)";
    }
}
