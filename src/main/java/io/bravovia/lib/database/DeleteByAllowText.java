package io.bravovia.lib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ListDao: deletes the `list` rows with one allow_text. */
public final class DeleteByAllowText extends SharedSQLiteStatement {
    public DeleteByAllowText(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM list WHERE allow_text = ?";
    }
}
