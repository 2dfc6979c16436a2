/*
 * Deletes iab rows whose allow_text equals the bound value; a row with NULL allow_text never
 * satisfies the = test.
 */
package io.bravovia.lib.dao3;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteByAllowText extends SharedSQLiteStatement {

    public DeleteByAllowText(RoomDatabase wVar) {
        super(wVar);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM iab WHERE allow_text = ?";
    }
}
